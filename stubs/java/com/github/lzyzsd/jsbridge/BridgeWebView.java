/*
 * Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView from JsBridge (com.github.lzyzsd:jsbridge,
 * not served): a WebView with a two-way message bridge, written for this build.
 *
 * Page -> native: the page's bridge script navigates to jsbridge://message?<json>, where json is
 * {handlerName, data, callbackId} (a call) or {responseId, responseData} (an answer). The
 * BridgeWebViewClient hands it to handleMessage, which calls the handler registered under that
 * name (or the default handler) and sends its answer back.
 * Native -> page: callHandler sends {handlerName, data, callbackId} to
 * window.WebViewJavascriptBridge._handleMessageFromNative; messages sent before the first page
 * has finished loading wait until it has. With no page script answering, callbacks stay unanswered.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String MESSAGE_PREFIX = "jsbridge://message?";

    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},u=1;"
            + "function send(m){var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + MESSAGE_PREFIX + "'+encodeURIComponent(JSON.stringify(m));"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f);},0);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,fn){h[n]=fn;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='cb_'+(u++)+'_'+Date.now();c[id]=cb;m.callbackId=id;}send(m);},"
            + "send:function(d,cb){this.callHandler(null,d,cb);},"
            + "init:function(fn){this._default=fn;},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var cb=c[m.responseId];"
            + "if(cb){delete c[m.responseId];cb(m.responseData);}return;}"
            + "var fn=m.handlerName?h[m.handlerName]:this._default;"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "if(fn)fn(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Only JavaScript is switched on and the bridge client is set here; the library's
        // constructor also hides both scroll bars and turns on WebView contents debugging on newer
        // Android versions.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            if (data != null) m.put("data", data);
            if (callBack != null) {
                String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException ignored) {
        }
        queueMessage(m);
    }

    public void send(String data, CallBackFunction callBack) {
        callHandler(null, data, callBack);
    }

    /** A message handed in from the page (the JSON after jsbridge://message?). */
    public void handleMessage(String json) {
        JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction f = responseCallbacks.remove(responseId);
            if (f != null) f.onCallBack(m.optString("responseData", null));
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        CallBackFunction responder = callbackId == null ? data -> { } : data -> {
            JSONObject r = new JSONObject();
            try {
                r.put("responseId", callbackId);
                if (data != null) r.put("responseData", data);
            } catch (JSONException ignored) {
            }
            queueMessage(r);
        };
        String name = m.optString("handlerName", null);
        BridgeHandler handler = name != null ? messageHandlers.get(name) : defaultHandler;
        if (handler != null) {
            handler.handler(m.optString("data", null), responder);
        }
    }

    void onBridgePageFinished() {
        loadUrl("javascript:" + BRIDGE_SCRIPT);
        List<JSONObject> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (JSONObject m : pending) dispatchMessage(m);
        }
    }

    private void queueMessage(JSONObject m) {
        if (startupMessages != null) {
            startupMessages.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    private void dispatchMessage(JSONObject m) {
        final String js = "javascript:window.WebViewJavascriptBridge&&"
                + "WebViewJavascriptBridge._handleMessageFromNative(" + m + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(() -> loadUrl(js));
        }
    }
}
