/*
 * Shows a web page, reached through the "/web/detail" route, inside an AgentWeb container backed
 * by a JsBridge BridgeWebView, and lets the page call native code by handler name. initData builds
 * the title bar, the LoadSir placeholder and the web view, then registers the bridge handlers. The
 * custom WebViewClient passes URL loads and page-finished events to a BridgeWebViewClient so that
 * bridge messages reach those handlers. Handlers open an image viewer, start Umeng sharing or
 * WeChat authorization, or request login, and results go back to the page through bridge calls
 * such as weixinCallback and refreshToken. Activity lifecycle, key and result events are forwarded
 * to AgentWeb and UMShareAPI.
 */
package com.rentetia.fortune.mvp.ui.activity.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.ListUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.callback.IndexPlayholderCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.UIShareEntity;
import com.rentetia.fortune.mvp.ui.widget.ImageViewerLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/web/detail")
public class PageInnerWebView
     extends BaseActivity {
    /**
     * Filled from the "webUrl" extra by PageInnerWebView$$ARouter$$Autowired.inject; it is the
     * address go() loads and the host that onEventLoginSuccess compares against.
     */
    @Autowired
    String url;
    /**
     * Filled from the "webTitle" extra; when it is empty, chromeClient puts the page's own title
     * on the bar instead.
     */
    @Autowired
    String title;


    @BindView(R.id.ll_content_view)
    FrameLayout llContentView;
    private AgentWeb agentWeb;
    private UITitleBar titleBar;
    private BridgeWebView webView;
    /**
     * Holds the bridge callback from a gotoLogin request until onEventLoginSuccess answers it.
     */
    private CallBackFunction loginCallback;
    private UMShareListener shareListener;
    /**
     * Reused across clickImg calls: it is cleared and refilled whenever a message carries imgArr,
     * and otherwise the previous list stays.
     */
    private List<Object> imageUrls;

    @Override
    public void initData(@Nullable Bundle bundle) {
        // A null or empty title gives a blank bar at first, which onReceivedTitle fills in later.
        if (TextUtils.isEmpty(title)) {
            titleBar = f("");
        } else {
            titleBar = f(title);
        }
        //loadSir 封装
        initLoadSir();
        // The web view must exist before createWebViewClient runs, because the client's
        // BridgeWebViewClient is built from the webView field's value at that moment; swapping
        // these steps would give it null.
        webView = new BridgeWebView(this);
        // AgentWeb puts the web view inside llContentView, which LoadSir has already wrapped, uses
        // the custom clients and starts loading url at once; the bridge handlers are registered
        // only after this call.
        agentWeb = AgentWeb.with(new WeakReference<>(this).get())
                .setAgentWebParent(llContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator() //不显示进度条
                .setWebView(webView)
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(chromeClient)
                .interceptUnkownUrl()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                .createAgentWeb()
                .ready()
                .go(url);
        // Page messages sent without a registered handler name go to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setLayerType(WebView.LAYER_TYPE_NONE, null);
        initShareListener();
        registerJsHandlers();


    }

    private WebViewClient createWebViewClient() {
        // AgentWeb's client wraps a BridgeWebViewClient: the bridge client sees each URL the page
        // tries to load, which is how JsBridge messages are picked up, and it also gets
        // page-finished events for its own setup.
        return new WebViewClient() {
            BridgeWebViewClient bridgeClient = new BridgeWebViewClient(webView);

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bridgeClient.onPageFinished(view, url);
                // After each finished load, the LoadSir service registered in initLoadSir is
                // switched to success, so the web content shows instead of the placeholder.
                k_3.showSuccess();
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
                // From API 21 the request form is called, so its Uri is turned into a string for
                // the bridge client; the result says whether the bridge took over the load.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return bridgeClient.shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return bridgeClient.shouldOverrideUrlLoading(view, url);
            }


        };
    }

    private void registerJsHandlers() {
        // The page calls handlers by name; ActionNavigator registers its own set before the ones
        // below.
        ActionNavigator.registerHandlers(this, webView);
        webView.registerHandler("gotoLogin", (data, function) -> {
            // A newer gotoLogin call overwrites a callback that is still waiting, so only the
            // latest one gets the user id and token.
            loginCallback = function;
            h("LOGIN_BACK");

        });
        webView.registerHandler("clickImg", (data, function) -> {
            try {
                // For {"index":1,"imgArr":["a.jpg","b.jpg"]}, imageUrls becomes the two strings
                // and the viewer opens at position 1. With no index it stays -1 and nothing opens,
                // and with no imgArr the list from an earlier call is used.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = new JSONObject(data);
                    int index = -1;
                    if (jsonObject.has("index")) {
                        index = jsonObject.getInt("index");
                    }
                    if (jsonObject.has("imgArr")) {
                        JSONArray imgArr = jsonObject.getJSONArray("imgArr");
                        if (imageUrls == null) {
                            imageUrls = new ArrayList<>();
                        } else {
                            imageUrls.clear();
                        }
                        for (int i = 0; i < imgArr.length(); i++) {
                            // Each element is stored as its string form, so non-string entries go
                            // through toString.
                            imageUrls.add(i, imgArr.get(i).toString());
                        }
                    }
                    if (ListUtils.isNotEmpty(imageUrls) && index != -1) {
                        // The viewer gets a null source view, and its position-change callback
                        // does nothing.
                        new XPopup.Builder(PageInnerWebView.this)
                                .asImageViewer(null, index, imageUrls, (popupView, position) -> {
                                }, new ImageViewerLoader())
                                .show();
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged, and no reply goes back to the page.
                e.printStackTrace();
            }
        });
        webView.registerHandler("weixinSkip", (data, function) -> {
            // Asks Umeng for WeChat user info; the uid reaches the page later through
            // authListener's weixinCallback, and an error or cancel there closes this screen.
            fetchPlatformInfo(SHARE_MEDIA.WEIXIN);
        });
        // 分享
        webView.registerHandler("shareCompletion", (data, function) -> {
            try {
                // Expects data like {"action":"1","paramter":{...}}, with the key read as spelled;
                // action "1" shares to WEIXIN_CIRCLE. A missing action throws and is caught below,
                // and an action outside "0" to "3" does nothing.
                JSONObject jsonObject = new JSONObject(data);
                String shareType = jsonObject.getString("action");
                if (!TextUtils.isEmpty(shareType)) {
                    // fastjson maps the nested object onto UIShareEntity, and in every case of the
                    // switch a null result skips sharing.
                    UIShareEntity shareEntity = JSON.parseObject(jsonObject.getString("paramter"), UIShareEntity.class);
                    switch (shareType) {
                        case "0":
                            if (shareEntity != null) {
                                doShare(SHARE_MEDIA.WEIXIN, shareEntity); // 微信
                            }
                            break;
                        case "1":
                            if (shareEntity != null) {
                                doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareEntity); // 微信朋友圈
                            }
                            break;
                        case "2":
                            if (shareEntity != null) {
                                doShare(SHARE_MEDIA.QQ, shareEntity); // QQ
                            }
                            break;
                        case "3":
                            if (shareEntity != null) {
                                doShare(SHARE_MEDIA.QZONE, shareEntity); // QZONE
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * loadSir 初始化
     */
    private void initLoadSir() {
        // 初始化占位布局
        k_3 = new LoadSir.Builder()
                .addCallback(new IndexPlayholderCallback())
                .setDefaultCallback(IndexPlayholderCallback.class)
                .build()
                .register(llContentView, this::onReloadClick);
    }

    /**
     * LoadSir calls this when the placeholder is tapped. The null check covers a tap before
     * agentWeb exists, because initData registers LoadSir before it builds AgentWeb.
     */
    public void onReloadClick(View view) {
        if (agentWeb != null) {
            agentWeb.getUrlLoader().reload();
        }

    }


    private void initShareListener() {
        // Each share outcome calls b with its own message and code: 2 for success, 3 for error and
        // 4 for cancel; onStart does nothing.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                b("分享成功", 2);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                b("分享失败", 3);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                b("分享取消", 4);
            }
        };
    }

    @Override
    public boolean e0() {
        // Back first walks the web view's history and goes to the superclass only when there is
        // none; it returns true in both cases.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.e0();
        }
        return true;

    }

    /**
     * Built as a field when the activity is created, so it already exists when initData passes it
     * to AgentWeb.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String tit) {
            super.onReceivedTitle(view, tit);
            if (titleBar != null) {
                // The page title is used only when no webTitle was given, so a title passed by the
                // caller is never replaced.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitle(tit);
                }
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_webview;
    }

    // 分享
    private void doShare(SHARE_MEDIA shareMedia, UIShareEntity shareEntity) {
        // Sharing starts only after external storage permission is granted. A refusal, including
        // "never ask again", calls a with the reject_permission text and a handler that calls L.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                UMWeb umWeb;
                if (shareEntity != null) {
                    // A missing share title falls back to app_name and a missing image to the
                    // launcher icon; an empty description is left unset.
                    umWeb = new UMWeb(shareEntity.getUrl());
                    if (!TextUtils.isEmpty(shareEntity.getShareTitle())) {
                        umWeb.setTitle(shareEntity.getShareTitle());
                    } else {
                        umWeb.setTitle(getString(R.string.app_name));
                    }
                    if (!TextUtils.isEmpty(shareEntity.getShareImg())) {
                        umWeb.setThumb(new UMImage(PageInnerWebView.this, shareEntity.getShareImg()));
                    } else {
                        umWeb.setThumb(new UMImage(PageInnerWebView.this, R.mipmap.ic_launcher));
                    }
                    if (!TextUtils.isEmpty(shareEntity.getShareContent())) {
                        umWeb.setDescription(shareEntity.getShareContent());
                    }
                } else {
                    umWeb = new UMWeb(shareEntity.getUrl());
                    umWeb.setTitle("正文");
                    umWeb.setThumb(new UMImage(PageInnerWebView.this, R.mipmap.ic_launcher));
                    umWeb.setDescription("");
                }

                // The share outcome is reported to shareListener.
                new ShareAction(PageInnerWebView.this).setPlatform(shareMedia)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();


            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                PageInnerWebView.this.a(getString(R.string.reject_permission),
                        (dialog, action) -> PageInnerWebView.this.L());
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                PageInnerWebView.this.a(getString(R.string.reject_permission),
                        (dialog, action) -> PageInnerWebView.this.L());
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    /**
     * 获取第三方平台授权信息
     */
    public void fetchPlatformInfo(SHARE_MEDIA platform) {
        // The result arrives in authListener, which depends on onActivityResult forwarding
        // platform replies to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(PageInnerWebView.this, platform, authListener);

    }

    /**
     * Answers the weixinSkip request: success sends the uid to the page, while an error or cancel
     * closes the activity.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         *  @Param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            i("");
        }

        /**
         * @desc 授权成功的回调
         *  @Param platform 平台名称
         *  @Param action 行为序号，开发者用不上
         *  @Param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            L();
            if (data != null) {
                // Only the "uid" entry is sent, as a plain string, to the page's weixinCallback
                // handler, and its reply is ignored; null data sends nothing.
                String openid = data.get("uid");
                webView.callHandler("weixinCallback", openid, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        }

        /**
         * @desc 授权失败的回调
         *  @Param platform 平台名称
         *  @Param action 行为序号，开发者用不上
         *  @Param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            L();
            b("第三方授权失败", 3);
            timber.log.Timber.e(t.toString());
            finish();
        }

        /**
         * @desc 授权取消的回调
         *  @Param platform 平台名称
         *  @Param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            L();
            b("第三方授权取消", 4);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets UMShareAPI process results returned from the platform app's activity, which
        // authorization and sharing depend on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        if (loginCallback != null) {
            loginCallback = null;
        }
        // Umeng resources for this activity are released before the base teardown, and AgentWeb's
        // web view is destroyed last.
        UMShareAPI.get(this).release();
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * The payload {"userId":...,"userToken":...} goes to the page's refreshToken handler and, if a
     * gotoLogin call is waiting, also to its callback; the host check below applies to both.
     */
    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess eventLoginSuccess) {
        // the user's id and token go only to a page on the host this page was opened with
        boolean ownHost = webView != null && TextUtils.equals(Uri.parse(String.valueOf(url)).getHost(), Uri.parse(String.valueOf(webView.getUrl())).getHost());
        if (ownHost) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("userId", UserUtils.getUserId());
            jsonObject.put("userToken", UserUtils.getToken());
            webView.callHandler("refreshToken", jsonObject.toJSONString(), value -> {

            });
        }
        if (loginCallback != null && ownHost) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("userId", UserUtils.getUserId());
            jsonObject.put("userToken", UserUtils.getToken());
            loginCallback.onCallBack(jsonObject.toJSONString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key event first, and a true result means it used the event.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume reach AgentWeb's lifecycle after the activity's own handling.
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }
}
