/*
 * Shows a web page inside a tab. A BridgeWebView wrapped by AgentWeb is built once the main thread
 * goes idle, loads a page with the current user's token and id in its query, and talks to the page
 * through named JS bridge handlers. The page can ask for login through gotoLogin; when an
 * EventLoginSuccess arrives, that request is answered and refreshToken is pushed to the page.
 * LoadSir places a placeholder over the content area, and its retry reloads the page. The AgentWeb
 * lifecycle follows the fragment's pause, resume and view destruction, and the root view is reused
 * when the view is recreated.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.callback.IndexPlayholderCallback;
import com.jess.arms.utils.UserUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kingja.loadsir.core.LoadSir;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

public class TabStockPoolFragment extends BaseFragment {

    /**
     * Set from R.id.ll_content_view by TabStockPoolFragment_ViewBinding; AgentWeb attaches the web
     * view into it and LoadSir registers over it.
     */
    @BindView(R.id.ll_content_view) FrameLayout llContentView;

    /**
     * Given to ImmersionBar as the title bar view in I().
     */
    @BindView(R.id.vw_top_bar) View vwTopBar;

    /**
     * Inflated once and kept when the view is recreated; initView detaches it from its previous
     * parent before returning it again.
     */
    private View rootView;

    /**
     * Null until the idle callback from initData runs initAgentWeb, which is why uses outside
     * initAgentWeb check for null.
     */
    private BridgeWebView webView;

    private AgentWeb agentWeb;

    private UITitleBar titleBar;

    /**
     * Holds the callback from the page's latest gotoLogin call, replaced on each call;
     * onEventLoginSuccess answers it with the user id and token.
     */
    private CallBackFunction loginCallback;

    /**
     * Starts true; the first P() call sets it to false and nothing sets it back.
     */
    private boolean firstResumePending = true;

    /**
     * Copies each page title into titleBar, and skips the update while titleBar is null.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            if (titleBar != null) titleBar.setTitle(s);
        }
    };

    /**
     * Must be called after webView is assigned, because the instance initializer below builds the
     * BridgeWebViewClient around the current webView; initAgentWeb creates webView first for this
     * reason.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            BridgeWebViewClient bridgeClient;

            {
                bridgeClient = new BridgeWebViewClient(webView);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Forwards the event so the bridge client can inject its bridge script into the
                // finished page; handler calls between page and app depend on it.
                bridgeClient.onPageFinished(view, url);
                h.showSuccess();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean shouldOverride;
                // Below Lollipop the default handling applies; from Lollipop on, the request's URL
                // string goes to the bridge client, which consumes the bridge's own URLs and
                // decides for the rest.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    shouldOverride = super.shouldOverrideUrlLoading(view, request);
                } else {
                    String url = request.getUrl().toString();
                    shouldOverride =
                            bridgeClient.shouldOverrideUrlLoading(view, url);
                }
                return shouldOverride;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The string overload also goes straight to the bridge client, so bridge URLs are
                // handled whichever overload WebView calls.
                return bridgeClient.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void I() {
        // Makes the status bar transparent with dark icons and passes vwTopBar as the title bar,
        // so the top content sits below the status bar.
        ImmersionBar.with(getActivity()).transparentStatusBar().titleBar(vwTopBar, true).statusBarDarkFont(true, 0.3f).init();
    }

    @Override
    public boolean L() {
        return true;
    }

    @Override
    public void P() {
        // the first call is skipped, later calls ask the page to refresh
        if (!firstResumePending) {
            // webView stays null until initAgentWeb has run, so a call before that does nothing.
            // The page's reply to refreshPage is ignored.
            if (null != webView) {
                webView.callHandler("refreshPage", "1", data -> {

                });
            }
        } else {
            firstResumePending = false;
        }
    }

    private void initJsBridge() {
        // ActionNavigator's shared handlers are registered first, then gotoLogin on the same
        // webView.
        ActionNavigator.registerHandlers(getActivity(), webView);
        webView.registerHandler("gotoLogin", (data, ackFunction) -> {
            // Only the latest callback is kept; it is answered later, not here.
            loginCallback = ackFunction;
            g("LOGIN_BACK");
        });
    }

    private void initLoadSir() {
        // The default IndexPlayholderCallback is shown over llContentView from registration on,
        // and tapping it calls reload; llContentView must already be bound when this runs.
        h = new LoadSir.Builder()
                .addCallback(new IndexPlayholderCallback())
                .setDefaultCallback(IndexPlayholderCallback.class)
                .build()
                .register(llContentView, this::reload);
    }

    private void initAgentWeb() {
        // Created before createWebViewClient is called below, because that client's initializer
        // captures webView.
        webView = new BridgeWebView(getContext());
        // Token and user id are read once and placed in the start URL; for token "abc" and userId
        // "42" the query after #/index is ?token=abc&userId=42&isSkip=1. Later changes reach the
        // page through refreshToken instead.
        String token = UserUtils.getToken();
        String userId = UserUtils.getUserId();
        agentWeb = AgentWeb.with(new WeakReference<>(getActivity()).get()) //传入Activity
                .setAgentWebParent(llContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) //传入AgentWeb的父控件
                .closeIndicator()
                .setWebView(webView)
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(chromeClient)
                .interceptUnkownUrl()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())//设置 AbsAgentWebSettings。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()
                .ready()
                .go("https://portal.example/web-component/index.html" + "#/index" +
                        "?token=" + token +
                        "&userId=" + userId +
                        "&isSkip=1");
        // DefaultHandler answers page messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // go() only starts an asynchronous load on this thread, so handlers registered right after
        // it are in place before the page can send messages.
        initJsBridge();
        // onResume skips the web lifecycle while agentWeb is null, and this idle callback can run
        // after it, so the resume is issued here.
        agentWeb.getWebLifeCycle().onResume();//恢复
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        titleBar = a("",rootView);
        initLoadSir();
        // the web view is built once the main thread is idle
        Looper.myQueue().addIdleHandler(() -> {
            initAgentWeb();
            // Returning false removes the idle handler, so each initData call builds the web view
            // only once.
            return false;
        });
    }

    public void reload(View view) {
        // Does nothing if the placeholder is tapped before initAgentWeb has run.
        if (agentWeb != null) agentWeb.getUrlLoader().reload();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false, so the view is returned without being attached to container.
            rootView = inflater.inflate(R.layout.fragment_tab_stock_pool, container, false);
        } else {
            // A reused rootView may still be inside its previous container, and adding a view that
            // already has a parent throws IllegalStateException, so it is removed first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {
        // Two separate paths: the loaded page gets refreshToken, and a pending gotoLogin request
        // is answered. Both send JSON such as {"userId":"42","userToken":"abc"}; the key is
        // userToken here, not token as in the start URL.
        if (webView != null) {
            JSONObject params = new JSONObject();
            params.put("userId", UserUtils.getUserId());
            params.put("userToken", UserUtils.getToken());
            webView.callHandler("refreshToken", params.toJSONString(), data -> {

            });
        }
        // loginCallback is not cleared after it is answered, so each later login event answers the
        // same callback again.
        if (loginCallback != null) {
            JSONObject params = new JSONObject();
            params.put("userId", UserUtils.getUserId());
            params.put("userToken", UserUtils.getToken());
            loginCallback.onCallBack(params.toJSONString());
        }
    }

    @Override
    public void onPause() {
        if (null != agentWeb) {
            // Pauses the web view before the fragment's own pause; skipped while agentWeb is null.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (null != agentWeb) {
            // Tears down the web view together with the fragment's view; skipped if the idle
            // callback never built it.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}
