/*
 * Stand-in for wendu.dsbridge.DWebView from DSBridge-X5 (JitPack only, not served), written for
 * this build on the served Tencent X5 WebView. It keeps the Java objects registered with
 * addJavascriptObject by namespace. A call handed in from the page (through the "_dsbridge"
 * JavaScript interface, or dispatch) names "namespace.method" and an argument JSON
 * {data, _dscbstub}; the object's method(Object, CompletionHandler) is called, and its answer is
 * passed to the page's callback window[_dscbstub]({code, data, complete}). A method(Object)
 * answers at once with {code, data}.
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends com.tencent.smtt.sdk.WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** A call handed in from the page; returns the immediate answer as JSON text. */
    public String dispatch(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot > 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) return ret.toString();
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method async = find(target.getClass(), methodName, true);
            if (async != null) {
                async.invoke(target, data, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(callback, retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(callback, null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(callback, value, false);
                    }
                });
                ret.put("code", 0);
                return ret.toString();
            }
            Method sync = find(target.getClass(), methodName, false);
            if (sync != null) {
                Object value = sync.invoke(target, data);
                ret.put("code", 0);
                if (value != null) ret.put("data", value);
            }
        } catch (Exception e) {
            try {
                ret.put("data", String.valueOf(e));
            } catch (JSONException ignored) {
            }
        }
        return ret.toString();
    }

    private static Method find(Class<?> type, String name, boolean async) {
        try {
            // getMethod accepts any public method with these parameter types, and the only check
            // is on the name and those types. DSBridge on Android 4.2 and later also requires the
            // method to carry @JavascriptInterface and rejects it otherwise. So here a public
            // method without that annotation can still be called from the page.
            Method m = async ? type.getMethod(name, Object.class, CompletionHandler.class) : type.getMethod(name, Object.class);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback == null) return;
        JSONObject r = new JSONObject();
        try {
            r.put("code", 0);
            if (value != null) r.put("data", value);
            r.put("complete", complete);
        } catch (JSONException ignored) {
        }
        String js = "javascript:try{window." + callback + "&&window." + callback + "(" + r + ");"
                + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(() -> loadUrl(js));
        }
    }
}
