/*
 * Hosts an authentication web page in an AgentWeb container built on a JS-bridge web view, and
 * links the page to native features. initData opens an address built by HostConfig.local, and
 * after every finished page the custom client passes the routed webParam string to the page. The
 * page in turn calls bridge handlers to request login, open an image viewer, start third-party
 * authorization, share, or navigate elsewhere. Results go back through bridge calls: login data
 * from an EventBus subscription, authorization from authListener, and share outcomes from
 * shareListener. Lifecycle callbacks are forwarded to AgentWeb and the share API, and the back key
 * walks the web history first.
 */
package com.rentetia.fortune.mvp.ui.activity.webview;

import com.rentetia.lib.net.constant.HostConfig;
import android.app.Activity;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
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
import com.rentetia.fortune.mvp.ui.widget.PopupImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through ARouter at /web/authentication; the generated injector fills webParam from the
 * intent.
 */
@Route(path = "/web/authentication")
public class PageAuthenticationWebView extends BaseActivity {

    @BindView(R.id.ll_content_view)
    FrameLayout llContentView;

    /**
     * Raw string handed to the page after each finished load; null or empty means nothing is sent.
     */
    @Autowired
    String webParam;
    private BridgeWebView bridgeWebView;
    private AgentWeb agentWeb;
    private UITitleBar titleBar;
    /**
     * When empty, the bar starts blank and the page's own title may fill it; a non-empty value
     * fixes the title.
     */
    String pageTitle;
    /**
     * Set in initData; its host is the reference that decides whether login data may reach the
     * page.
     */
    String pageUrl;

    /**
     * Callback from the page's latest gotoLogin call; cleared only in onDestroy.
     */
    private CallBackFunction loginCallback;
    private UMShareListener shareListener;

    /**
     * Refilled by each clickImg that carries imgArr and kept as is when a call has none, so a
     * later call can open the viewer with just an index.
     */
    private List<Object> imageUrls;//图片地址数组

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_webview;
    }

    /**
     * Steps back through the web view's history while any remains; only then does it fall to the
     * superclass. Always returns true.
     */
    @Override
    public boolean e0() {
        if (bridgeWebView != null && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            super.e0();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API needs the results of activities it starts for authorization and sharing,
        // so every result is forwarded after the superclass.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops the page's login callback and lets the share API release this activity before
        // AgentWeb's lifecycle is destroyed.
        if (loginCallback != null) {
            loginCallback = null;
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * After login, the user id and token go to the page through "refreshToken", only while the page
     * shown is on the host this page was opened with. A page that called gotoLogin also gets the same
     * payload on its stored callback. That callback stays set, so each later login event answers it
     * again.
     */
    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {
        // Hosts are compared, not full URLs: with pageUrl on one host and the view on another
        // host's page, ownHost is false and nothing is sent. A null current URL becomes the text
        // "null", whose parsed host is null, so it matches only a pageUrl with no host.
        boolean ownHost = bridgeWebView != null && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(String.valueOf(bridgeWebView.getUrl())).getHost());
        if (ownHost) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("userId", UserUtils.getUserId());
            jsonObject.put("userToken", UserUtils.getToken());
            // The page's reply is ignored.
            bridgeWebView.callHandler("refreshToken", jsonObject.toJSONString(), result -> {
            });
        }

        if (loginCallback != null && ownHost) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("userId", UserUtils.getUserId());
            object.put("userToken", UserUtils.getToken());
            loginCallback.onCallBack(object.toJSONString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go through e0, which returns true, so the system default back handling is
        // not reached; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return e0();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to AgentWeb's web lifecycle so the web view follows the activity.
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause: the web view resumes together with the activity.
        agentWeb.getWebLifeCycle().onResume();
    }

    /**
     * 重新加载页面
     *
     * @param v
     */
    public void reloadPage(View v) {
        // Also the reload listener given to LoadSir in initLoadSir; does nothing before agentWeb
        // is built.
        if (agentWeb != null) {
            agentWeb.getUrlLoader().reload();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // titleBar must exist before the page loads, because onReceivedTitle writes to it only
        // when it is non-null.
        if (TextUtils.isEmpty(pageTitle)) {
            titleBar = f("");
        } else {
            titleBar = f(pageTitle);
        }
        pageUrl = HostConfig.local("https://h5.example/web-component/intercept.html");
        // Must run before the page can finish, since onPageFinished calls showSuccess on k_3.
        initLoadSir();
        // The bridge view is created first and handed to AgentWeb as its web view, so AgentWeb's
        // clients and the bridge handlers act on the same view.
        bridgeWebView = new BridgeWebView(this);
        agentWeb = AgentWeb.with((Activity) new WeakReference<>(this).get())
                .setAgentWebParent(llContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebView(bridgeWebView)
                .setWebViewClient(createWebViewClient())//自定客户端
                .setWebChromeClient(chromeClient)
                .interceptUnkownUrl()                                               //拦截找不到相关页面的Scheme
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())         //设置 AbsAgentWebSettings。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)               //严格模式
                .createAgentWeb()
                .ready()
                .go(pageUrl);
        // Bridge messages that name no registered handler go to DefaultHandler.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Registered after go(); page callbacks arrive later on the main thread, so the listener
        // and handlers are in place when the page calls them.
        initShareListener();
        registerJsHandlers();
    }

    /**
     * AgentWeb installs this client in place of the bridge view's own, so page-finish and URL
     * loading are delegated to a BridgeWebViewClient; without that the bridge script is not set up
     * and bridge messages are treated as ordinary navigations.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            BridgeWebViewClient jsBridgeClient = new BridgeWebViewClient(bridgeWebView);

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later navigations inside the view, so
                // webParam is sent again each time.
                jsBridgeClient.onPageFinished(view, url);
                k_3.showSuccess();
                loadAuthParameter(webParam);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The request's URL is passed to the bridge client as a string, so both
                    // overloads end in the same bridge check.
                    String url = request.getUrl().toString();
                    return jsBridgeClient.shouldOverrideUrlLoading(view, url);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return jsBridgeClient.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleBar != null) {
                if (TextUtils.isEmpty(pageTitle)) {
                    if (!TextUtils.isEmpty(title)) {
                        if (!title.startsWith("https://") && !title.startsWith("http://") &&
                                !title.endsWith(".html")) {
                            titleBar.setTitle(title);
                        }
                    }
                }
            }
        }
    };

    /**
     * 注册JS方法，跳转其他界面
     */
    private void registerJsHandlers() {
        // ActionNavigator's shared handlers are registered first, then this page's own.
        ActionNavigator.registerHandlers(this, bridgeWebView);

        bridgeWebView.registerHandler("gotoLogin", (data, function) -> {
            // Kept for onEventLoginSuccess before "LOGIN_BACK" is passed to h; a second call
            // replaces it, so only the latest caller is answered.
            loginCallback = function;
            h("LOGIN_BACK");
        });
        //图片点击
        bridgeWebView.registerHandler("clickImg", (data, function) -> {
            // Expects JSON such as {"index":1,"imgArr":["a.png","b.png"]}: the list becomes
            // [a.png, b.png] and the viewer opens on the second image. Without index it stays -1
            // and no viewer opens; with no list ever given it returns early; bad JSON is only
            // logged.
            try {
                if (!TextUtils.isEmpty(data)) {
                    JSONObject obj = new JSONObject(data);
                    int index = -1;
                    if (obj.has("index")) {
                        index = obj.getInt("index");
                    }
                    if (obj.has("imgArr")) {
                        JSONArray jsonArray = obj.getJSONArray("imgArr");
                        if (imageUrls == null) {
                            imageUrls = new ArrayList<>();
                        } else {
                            imageUrls.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is stored as its string form, whatever its JSON type.
                            imageUrls.add(i, jsonArray.get(i).toString());
                        }
                    }
                    if (!ListUtils.isNotEmpty(imageUrls)) {
                        return;
                    }
                    if (index == -1) return;
                    new XPopup.Builder(this)
                            .asImageViewer(null, index, imageUrls, (popupView, position) -> {
                            }, new PopupImageLoader())
                            .show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        bridgeWebView.registerHandler("weixinSkip", (data, function) -> {
            // The page's data is ignored; the authorization result comes back through
            // authListener.
            fetchPlatformInfo(SHARE_MEDIA.WEIXIN);
        });

        //分享
        bridgeWebView.registerHandler("shareCompletion", (data, function) -> {
            // Expects {"action":"0".."3","paramter":share JSON}: 0 shares to WEIXIN, 1 to
            // WEIXIN_CIRCLE, 2 to QQ, 3 to QZONE; any other action does nothing. A missing action
            // or paramter key throws JSONException, which is only logged.
            try {
                JSONObject obj = new JSONObject(data);
                String action = obj.getString("action");
                if (!TextUtils.isEmpty(action)) {
                    // Parsed once before the switch; a null result skips sharing for every action.
                    UIShareEntity shareEntity = com.alibaba.fastjson.JSON.parseObject(obj.getString("paramter"), UIShareEntity.class);
                    switch (action) {
                        case "0":
                            if (shareEntity != null) {
                                share2(SHARE_MEDIA.WEIXIN, shareEntity);
                            }
                            break;
                        case "1":
                            if (shareEntity != null) {
                                share2(SHARE_MEDIA.WEIXIN_CIRCLE, shareEntity);
                            }
                            break;
                        case "2":
                            if (shareEntity != null) {
                                share2(SHARE_MEDIA.QQ, shareEntity);
                            }
                            break;
                        case "3":
                            if (shareEntity != null) {
                                share2(SHARE_MEDIA.QZONE, shareEntity);
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        bridgeWebView.registerHandler("AuthenticationPopParamter", (data, function) -> {
            // The keys action, parameter, permission and navivePush must all be present, or
            // getString or getInt throws and the error is only logged, as is a fastjson parse
            // error.
            try {
                if (!TextUtils.isEmpty(data)) {
                    JSONObject obj = new JSONObject(data);
                    String action = obj.getString("action");
                    String parameter = obj.getString("parameter");
                    int permission = obj.getInt("permission");
                    // Only navivePush equal to 1 with a parameter that parses to a ParameterEntity
                    // goes on: the app navigates by action and permission and this activity
                    // finishes; any other value leaves the page open.
                    if (obj.getInt("navivePush") == 1) {
                        com.rentetia.fortune.mvp.model.entity.ParameterEntity param = JSON.parseObject(parameter, com.rentetia.fortune.mvp.model.entity.ParameterEntity.class);
                        if (param != null) {
                            ActionNavigator.navigate(this, action, permission, param, false);
                            finish();
                        }
                    }
                }
            } catch (JSONException | com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 第三方授权返回数据
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) { i("");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            L();
            if(data != null){
                // The "uid" entry of the returned profile goes to the page through weixinCallback;
                // a null map sends nothing, and a missing uid passes null.
                final String openId = data.get("uid");
                bridgeWebView.callHandler("weixinCallback", openId, result -> {

                });
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure and cancel both end by finishing the activity, closing the page.
            L();
            b("第三方授权失败", 3);
            timber.log.Timber.e(t.toString());
            finish();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            L();
            b("第三方授权取消", 4);
            finish();
        }
    };

    public void fetchPlatformInfo(SHARE_MEDIA medium_){
        // Starts the profile request for the given platform from this activity; every outcome
        // arrives at authListener.
        UMShareAPI.get(this).getPlatformInfo(this, medium_, authListener);
    }

    private void initLoadSir() {
        // k_3 holds the LoadSir service over the content view, showing IndexPlayholderCallback
        // until onPageFinished calls showSuccess; the placeholder's reload calls reloadPage.
        k_3 = new LoadSir.Builder()   // 如果Callback做了默认值设置，此处则不需要重新设置
                .addCallback(new IndexPlayholderCallback())
                .setDefaultCallback(IndexPlayholderCallback.class)
                .build()
                .register(llContentView, this::reloadPage);
    }

    private void initShareListener() {
        // Built in initData before any share can run; onStart does nothing, and the other three
        // outcomes each pass their own message to b.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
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

    private void share2(SHARE_MEDIA media, UIShareEntity shareEntity) {
        // Sharing waits for external storage permission through RxPermissions, with errors routed
        // to the app component's RxErrorHandler; denial, temporary or permanent, shows the same
        // reject_permission message and no share happens.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                UMWeb web;
                if (shareEntity != null) {
                    // Fallbacks: an empty share title becomes app_name, an empty image becomes the
                    // launcher icon, and empty content leaves the description unset.
                    web = new UMWeb(shareEntity.getUrl());
                    if (!TextUtils.isEmpty(shareEntity.getShareTitle())) {
                        web.setTitle(shareEntity.getShareTitle());//标题
                    } else {
                        web.setTitle(getString(R.string.app_name));
                    }
                    if (!TextUtils.isEmpty(shareEntity.getShareImg())) {
                        web.setThumb(new UMImage(PageAuthenticationWebView.this, shareEntity.getShareImg()));
                    } else {
                        web.setThumb(new UMImage(PageAuthenticationWebView.this, R.mipmap.ic_launcher));
                    }
                    if (!TextUtils.isEmpty(shareEntity.getShareContent())) {
                        web.setDescription(shareEntity.getShareContent());//描述
                    }
                } else {
                    web = new UMWeb(shareEntity.getUrl());
                    web.setTitle("正文");
                    web.setThumb(new UMImage(PageAuthenticationWebView.this, R.mipmap.ic_launcher));
                    web.setDescription("");
                }
                // The outcome arrives at shareListener, so initShareListener must have run before
                // this point.
                new ShareAction(PageAuthenticationWebView.this)
                        .setPlatform(media)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                PageAuthenticationWebView.this.a(getString(R.string.reject_permission), (dialog, which) -> L());
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permanentDenied) {
                PageAuthenticationWebView.this.a(getString(R.string.reject_permission), (dialog, which) -> L());
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(PageAuthenticationWebView.this).rxErrorHandler());
    }

    /**
     * 向页面传递认证参数
     */
    private void loadAuthParameter(String webParam) {
        // Null or empty skips the call; otherwise the raw string goes to the page unchanged and
        // its reply is ignored.
        if (TextUtils.isEmpty(webParam)) {
            return;
        }
        bridgeWebView.callHandler("AuthenticationParamter", webParam, result -> {

        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
