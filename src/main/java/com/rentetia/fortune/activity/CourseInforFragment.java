package com.rentetia.fortune.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.marketmain.util.web.Web_JsApi;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.util.LogUtils;

import wendu.dsbridge.DWebView;

public class CourseInforFragment extends Fragment {
    /**
     * Kept across onCreateView calls so a recreated fragment view reuses the same inflated layout
     * instead of inflating again.
     */
    private View mView;
    public DWebView webView;
    Bundle mBundle;
    public String mUrl;
    String mId;//直播id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null)
            mView = inflater.inflate(R.layout.fragment_course_infor, container, false);
        // A reused view may still be attached to the previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null)
            parent.removeView(mView);


        webView = mView.findViewById(R.id.web);
        // Requires arguments to be set: a null bundle makes the next line throw
        // NullPointerException, and a missing "id" key gives null, which ends up in the URL as
        // "id=null".
        mBundle = getArguments();
        mId = mBundle.getString("id");

        // Example: id "42" gives H5_LIVE_INFOR + "?id=42&type=1"; type is always 1 here.
        mUrl = UrlConstantH5.H5_LIVE_INFOR + "?id=" + mId +"&type="+1;
        LogUtils.e("-----onCreateView---------mUrl=" + mUrl);
        setSettings(webView);
        // Registered before loadUrl so the bridge object is already in place when the page first
        // runs.
        webView.addJavascriptObject(new Web_JsApi(new Web_JsApi.WebJsListener() {
            @Override
            public void onOpenNewWebPage_event(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void onHandleScoreEvent(String tid) {
                //跳转到评论页面
                if(!LoginUserModel.isLogin()){
                    StartActivityUtil.startLoginActivity(getActivity());
                }else{
                    Intent intent = new Intent(getActivity(), RemarkCourseActivity.class);
                    intent.putExtra("id",tid);
                    startActivity(intent);
                }
            }
        }, requireContext()),null);
        webView.loadUrl(mUrl);
        setWebClient(webView);
        DWebView.setWebContentsDebuggingEnabled(true);
        return mView;
    }


    /**
     * Both clients are installed after loadUrl in onCreateView, so they only take effect for
     * events that come after this call.
     */
    private void setWebClient(WebView webView) {
        //每次 WebView 加载网页交给 WebViewClient 去处理，让 WebView 不再重定向/跳转到系统浏览器。
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("TAG", "---shouldOverrideUrlLoading---mUrl=" + url);
                if (url.contains("weixin://")) {
                    LogUtils.e("-------setWebViewClient--------");
                    Intent value = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(value);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("TAG", "---no activity for url---" + url);
                    }
                } else {
                    webView.loadUrl(url);
                }
                // Returning true tells the view that this code handled the navigation, in both
                // branches.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is only logged and is not shown in any native view.
                LogUtils.e("---onJsAlert---" + title + "---");
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtils.e("---onJsPrompt---" + message + "---");
                // Only logs the message; the base class still handles the prompt and produces its
                // result.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

    }


    private void setSettings(WebView webView2) {
        WebSettings webSettings = webView2.getSettings();
        // Appends "zfzt" straight onto the existing user agent with no separator.
        webSettings.setUserAgentString(webSettings.getUserAgentString().concat("zfzt"));
        // 设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);

        // Lets page scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowContentAccess(true);

        // Mixed content as a browser treats it: plain-HTTP scripts on a secure page are blocked
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setAllowFileAccess(true);
        // Lets script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        LogUtils.e("TAG", "---onCreate---mUrl=");
    }

}
