/*
 * Shows a stock information web page inside an AgentWeb container, with placeholder, error and
 * success states managed through LoadSir. initView() wraps the layout in a LoadSir layout held in
 * h. S() then reads the stock, builds the URL, creates webView and AgentWeb and starts loading.
 * The WebViewClient routes URL loads through a bridge client and switches h to error or success.
 * Bridge handlers let the page report its height and request login, and EventBus events answer
 * that request or reload the page for a new stock.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexMovePlayholderCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.kingja.loadsir.core.LoadSir;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.ui.widget.TRSWebView;

import java.lang.ref.WeakReference;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PageF10Page extends BaseFragment {
    @BindView(R.id.ns_loading_view)
    NestedScrollView nsLoadingView;
    @BindView(R.id.fl_content_view)
    FrameLayout flContentView;


    /**
     * Compared with EventStockChange.getType() to decide whether a stock change applies to this
     * page.
     */
    private int infoType;
    private View contentView;
    private Stock stock;
    private AgentWeb agentWeb;
    /**
     * Callback saved when the page calls gotoLogin. It is answered and cleared once on login
     * success, or cleared in onDestroyView().
     */
    private CallBackFunction jsBridge;

    //网页内容高度(dp)
    private int webViewHeight;

    /**
     * Created in S(). The event handlers leave the page alone until it is set.
     */
    private TRSWebView webView;

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            // Captures webView when this client object is built. In S(), webView is assigned
            // before the AgentWeb builder calls createWebViewClient(), and that order must hold.
            BridgeWebViewClient bridgeClient = new BridgeWebViewClient(webView);

            // Set by an error during the current load. onPageFinished can still follow for the
            // same load, and this flag keeps it from replacing the error view with success.
            boolean loadFailed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // From API 21 the request's URL is handed to the bridge client as a string; older
                // versions fall back to the default handling.
                if (Build.VERSION.SDK_INT >= 21) {
                    String url = request.getUrl().toString();
                    return bridgeClient.shouldOverrideUrlLoading(view, url);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return bridgeClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                loadFailed = true;
                // The reload listener registered with LoadSir in initView() is reloadPage().
                h.showCallback(IndexErrorCallback.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bridgeClient.onPageFinished(view, url);
                // Replaces the loading placeholder with the content once loading finishes without error.
                if (!loadFailed) {
                    h.showSuccess();
                }
            }
        };
    }

    /**
     * 注册跳转事件
     */
    private void initJsBridge() {
        ActionNavigator.registerHandlers(getActivity(), webView);
        // The page sends JSON such as {"offsetHeight":600}. Empty data is ignored. A missing or
        // non-numeric key is caught as JSONException and leaves webViewHeight unchanged.
        webView.registerHandler("loadWebHeight", (data, callBackFunction) -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    webViewHeight = object.getInt("offsetHeight");
                    adjustWebViewHeight();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

        webView.registerHandler("gotoLogin", (data, function) -> {
            // Keeps the page's callback so that onEventLoginSuccess can answer this request after
            // login.
            jsBridge = function;
            //登陆页面
            g("LOGIN_BACK");
        });
    }

    private String buildPageUrl() {
        // Read from the app component's extras. If the key is absent, StringBuilder appends the
        // text null.
        Object webKey = ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");
        StringBuilder buffer = new StringBuilder();
        buffer.append("https://zt.stockinfo.example/web-component/tougu/stockscore/h5/info.html?");
        buffer.append("webkey=").append(webKey);
        // Requires stock to be non-null. S() and onEventStockChange set it before calling here.
        buffer.append("&stockCode=")
                .append(stock.getStockcode());
        if (Q()) {
            buffer.append("&token=").append(UserUtils.getToken());
        }

        buffer.append("&isStockInfo=1");
        return buffer.toString();
    }

    /**
     * 根据webview高度修改webview高度
     */
    private void adjustWebViewHeight() {
        i_4.post(() -> {
            // The measurement is queued on i_4. Width is left unconstrained, so only the height
            // limit shapes the result.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int renderHeight = UIUtil.dip2px(getActivity(), webViewHeight); // 转换dp
            // AT_MOST caps the height at the page's dp height converted to pixels. For example,
            // 600 dp on a 3.0-density screen gives about 1800 px. The measured height, up to that
            // cap, becomes the layout height.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(renderHeight, View.MeasureSpec.AT_MOST);
            agentWeb.getWebCreator().getWebView().measure(widthSpec, heightSpec);
            int height = agentWeb.getWebCreator().getWebView().getMeasuredHeight();
            ViewGroup.LayoutParams params = agentWeb.getWebCreator().getWebView().getLayoutParams();
            params.height = height;
            agentWeb.getWebCreator().getWebView().setLayoutParams(params);
        });
    }


    @Override
    protected void S() {
        Bundle arguments = getArguments();
        // infoType defaults to 0 when the argument is missing.
        infoType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE",0);
        // A stock already set by onEventStockChange is kept; otherwise it comes from the
        // stockDetails argument, which buildPageUrl() needs.
        if (stock == null) {
            stock = (Stock) arguments.getSerializable("stockDetails");
        }
        final String url = buildPageUrl();

        // Must be assigned before the builder below calls createWebViewClient(), because the
        // client's bridge captures it at construction.
        webView = new TRSWebView(getActivity());
        agentWeb = AgentWeb.with(new WeakReference<Activity>(getActivity()).get())
                .setAgentWebParent(flContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .closeIndicator()
                .setWebView(webView)
                .setWebViewClient(createWebViewClient())
                .interceptUnkownUrl()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

        webView.setDefaultHandler(new DefaultHandler());
        webView.setLayerType(View.LAYER_TYPE_NONE,null);
        agentWeb.getWebLifeCycle().onResume();
        initJsBridge();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        infoType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE",0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Any login request still waiting is abandoned, and AgentWeb's lifecycle is ended before
        // the view is torn down.
        if (jsBridge != null) {
            jsBridge = null;
        }
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {
        // A waiting gotoLogin request is answered once with userId and userToken JSON and then
        // cleared. Without one, the same JSON is pushed to the page's loginCallback handler, and
        // any reply is ignored.
        if(jsBridge != null) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("userId", UserUtils.getUserId());
            object.put("userToken", UserUtils.getToken());
            jsBridge.onCallBack(object.toJSONString());
            jsBridge = null;
        } else if(webView != null){
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("userId", UserUtils.getUserId());
            object.put("userToken", UserUtils.getToken());
            webView.callHandler("loginCallback", object.toJSONString(), data -> {
            });

        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventStockChange(EventStockChange event){
        // Only events for this page's infoType that carry a stock reload it. The stock is still
        // stored when webView is null, so S() keeps it.
        if(event != null && event.getStock() != null && event.getType() == infoType){
            stock = event.getStock();
            if(webView != null){
                final String url = buildPageUrl();
                agentWeb.getUrlLoader().loadUrl(url);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // agentWeb stays null until S() runs, so lifecycle calls before then are skipped.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    /**
     * @return 内容区域
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout and wraps it with LoadSir, starting on the
        // IndexMovePlayholderCallback placeholder. Later calls reuse the wrapper after detaching
        // it from its old parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_webview, container, false);

            h = new LoadSir.Builder()
                    .setDefaultCallback(IndexMovePlayholderCallback.class)
                    .addCallback(new IndexErrorCallback())
                    .addCallback(new IndexMovePlayholderCallback())
                    .addCallback(new IndexEmptyCallback())
                    .build()
                    .register(contentView, this::reloadPage);

        } else {
            ViewGroup parent = (ViewGroup) h.getLoadLayout().getParent();
            if (parent != null) {
                parent.removeView(h.getLoadLayout());
            }
        }
        // Returns the LoadSir wrapper rather than contentView, since the wrapper holds both the
        // content and the state views.
        return h.getLoadLayout();

    }

    public void reloadPage(View v) {
        // Shows the placeholder before reloading. onPageFinished switches to success unless the
        // reload reports an error.
        h.showCallback(IndexMovePlayholderCallback.class);
        agentWeb.getUrlLoader().reload();
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
