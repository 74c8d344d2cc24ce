/*
 * Shows a course detail web page in a DWebView and lets that page call back into the app through a
 * JavaScript bridge object. onCreateView builds the page URL from the "id" argument, configures
 * the WebView, registers JsApi, starts loading and then installs the WebView clients. The bridge
 * methods answer the page with JSON strings holding the stored user token or the device type and
 * app version. The authentication method either returns the page's own token, refreshes it through
 * getNewToken, or opens the login screen. The "user_token" preference is the state they share: the
 * bridge and the refresh request read it, and a successful refresh writes it.
 */
package com.rentetia.fortune.fragment.course;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.AppInforUtil;
import com.google.gson.Gson;
import com.rentetia.base.BaseApplication;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.fortune.R;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.net.ApiService;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

//课程详情
public class CourseInforFragment extends Fragment {

    private View mView;
    public DWebView webView;
    Bundle mBundle;
    String mId;
    /**
     * Read once when the fragment is constructed, with "" when nothing is stored;
     * jsBride_sendToken_event reads it again on each call.
     */
    public String mToken= SpTools.getString(BaseApplication.getAppContext(), "user_token","");
    public String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so a fragment coming back from the
        // back stack reuses its layout and its WebView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_course_infor, container, false);
        }
        // A View can have only one parent, so the cached view is detached from any old container
        // before it is returned and attached again.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        webView= (DWebView) mView.findViewById(R.id.web);

        mBundle=CourseInforFragment.this.getArguments();
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // here; a missing "id" gives null, which becomes the text "null" in the URL.
        mId=mBundle.getString("id");

        // For example, id "42" gives H5_LIVE_INFOR + "?id=42&type=1".
        mUrl= UrlConstantH5.H5_LIVE_INFOR+"?id="+mId+"&type=1";
        LogUtils.e("-----onCreateView---------mUrl="+mUrl);

        setSettings(webView);
        // A null namespace registers JsApi's methods in DSBridge's default namespace, so the page
        // calls them by method name alone.
        webView.addJavascriptObject(new JsApi(),null);
        webView.loadUrl(mUrl);
        setWebClient(webView);
        // Remote debugging of web contents is switched on only when FLAG_DEBUGGABLE is set in the
        // application's flags.
        DWebView.setWebContentsDebuggingEnabled(
                (mView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        return mView;
    }

    public class JsApi {

        @JavascriptInterface
        public String jsBride_sendToken_event(Object msg) {

            LogUtils.e("jsBride_sendToken_event---msg---"+msg);
            LogUtils.e("jsBride_sendToken_event---token---");

            Map<String, String> mMap=new HashMap<>();

            mToken= SpTools.getString(BaseApplication.getAppContext(), "user_token","");
            mMap.put("token",mToken);
            String stringJSON = new Gson().toJson(mMap);

            return stringJSON;
        }

        @JavascriptInterface
        public String jsBride_sendVersion_event(Object msg) {
            LogUtils.e("jsBride_sendVersion_event---msg---"+msg);
            Map<String, String> mMap=new HashMap<>();
            mMap.put("device_type","1");
            mMap.put("app_version", AppInforUtil.getAppVersionName(BaseApplication.getAppContext()));

            String stringJSON = new Gson().toJson(mMap);
            return stringJSON;
        }

        @JavascriptInterface
        public void jsBride_TokenAuthentication_event(Object msg,CompletionHandler<String> handler) {
            LogUtils.e("jsBride_TokenAuthentication_event---msg---"+msg);

            // msg is expected to be JSON with a "token" key, for example {"token":"abc"}, which
            // Gson maps onto the Token class.
            Token tokenX = new Gson().fromJson(msg.toString(), Token.class);
            String token=tokenX.token;
            LogUtils.e("jsBride_TokenAuthentication_event---msg---");

            if (!TextUtils.isEmpty(token)){

                if (LoginUserModel.isLogin()){
                    handler.complete(token);
                }else {
                    StartActivityUtil.startLoginActivity(getActivity());
                }

            }else {

                if (LoginUserModel.isLogin()){
                    getNewToken( handler);
                    //重新获取Token
                }else {
                    StartActivityUtil.startLoginActivity(getActivity());
                }
            }

        }

        @JavascriptInterface
        public void jsBride_handleScore_event(Object msg,CompletionHandler<String> handler) {
            LogUtils.e("jsBride_handleScore_event---msg---"+msg);

            new Gson().toJson(msg);
        }

        /**
         * Gson target for the authentication message; the field name must match the JSON key
         * "token".
         */
        class Token{
            public String token;
        }
    }

    private void setWebClient(WebView webView) {
        //重写WebViewClient的方法
        webView.setWebViewClient(new WebViewClient() {

            //监听网页的加载情况
            /**
             * 连接跳转时执行的回调方法
             * webView:视图
             * mUrl:需要连接的地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String mUrl) {
                LogUtils.e("TAG", "---shouldOverrideUrlLoading---" + "mUrl=" + mUrl);

                if (mUrl.contains("weixin://")){

                    LogUtils.e("-------setWebViewClient--------");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mUrl));

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("TAG", "---ActivityNotFoundException---" + mUrl);
                    }
                    return true;
                }

                //其余链接也不在此WebView中跳转
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient(){

            public void onReceivedTitle(WebView view, String title) {// 来自 WebChromeClient
                super.onReceivedTitle(view, title);
                LogUtils.e("---onJsAlert---"+title+"---");
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.e("---onJsPrompt---"+message+"---");

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }


    /**
     * 对webView做相关的设置：
     * 1.支持JavaScript脚本
     * 2.支持数据的存储、
     * 3.支持文件的访问
     */
    private void setSettings(WebView webView){
        //获取其中的相关的属性、配置等相关操作
        WebSettings mWebSettings = webView.getSettings();
        //设置UserAgent

        String name = mWebSettings.getUserAgentString().concat("zfzt");
        // The marker is appended with no separator, for example "...Safari/537.36zfzt".
        mWebSettings.setUserAgentString(name);

        mWebSettings.setJavaScriptEnabled(true);         //允许JavaScript脚本
        mWebSettings.setDomStorageEnabled(true);         //允许数据存储
        mWebSettings.setAllowContentAccess(true);
        // Compatibility mode lets an HTTPS page load some HTTP sub-resources, such as images.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebSettings.getAllowFileAccessFromFileURLs();
        mWebSettings.setAllowFileAccess(true);           //允许文件读取
        // Lets page scripts open windows through window.open without a user gesture.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//打开窗口
        LogUtils.e("TAG", "---onCreate---"+"mUrl=");
    }

    /**
     * Posts an empty JSON body together with the currently stored token. On code 200 it saves the
     * new token from bean.data and completes the page's pending call with {"token":"<new token>"}.
     * Other codes and errors are only logged.
     */
    private void getNewToken(CompletionHandler<String> handler){

        Gson mGson = new Gson();
        Object mObject = new Object();
        // Gson serialises a bare Object as "{}".
        String mJson = mGson.toJson(mObject);
        RequestBody mRequestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);

        String mSessionID = SpTools.getString(BaseApplication.getAppContext(), "user_token","");

        ApiService mGetCodeService = NetWorkManager.getApiService();
        Observable<RefreshTokenResult> mGetCodeResultObservable = mGetCodeService.resfrshToken(mRequestBody,mSessionID);
        mGetCodeResultObservable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<RefreshTokenResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.e("TAG", "---onSubscribe---");
            }

            @Override
            public void onNext(RefreshTokenResult bean) {
                if (bean!=null){
                    LogUtils.e("TAG", "---onNext---"+bean.toString());
                    int code = bean.code;
                    if (200==code){
                        LogUtils.e("jsBride_TokenAuthentication_event---token---");
                        // Saved first, so later jsBride_sendToken_event calls return the refreshed
                        // value.
                        SpTools.setString(getActivity(), "user_token", bean.data);

                        Map<String, String> mMap=new HashMap<>();
                        mMap.put("token",bean.data);
                        String stringJSON = new Gson().toJson(mMap);
                        handler.complete(stringJSON);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("TAG", "---onError---");
            }

            @Override
            public void onComplete() {
                LogUtils.e("TAG", "---onComplete---");
            }
        });
    }

}
