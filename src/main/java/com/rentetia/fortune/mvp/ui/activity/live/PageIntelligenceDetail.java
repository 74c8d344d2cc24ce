/*
 * Shows one information item: a JsBridge web page for the body, a like toggle, sharing through the
 * UMeng SDK, and a paged discussion list fed by CurriculumPresenter. initData sets up placeholder
 * screens, click streams and the like-state request, then defers initWebView to the first idle
 * moment of the main looper. initWebView builds the web view, its bridge handlers and the
 * discussion list. Presenter callbacks and EventBus events then update shared state: likeState and
 * likeCount, talkPager with isRefreshing, and shareEntity, which the page sends through the
 * "shareInfo" handler. Because of the deferral, agentWeb, trsWebView, commentFragment and
 * shareListener stay null until that idle pass, and several methods null-check them for that
 * reason.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.ListUtils;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.RefreshLoadMoreHandler;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.CurriculumTalkEmptyCallback;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexMovePlayholderCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.UserUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventJumpNotyfiChange;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventSendMsg;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UIShareEntity;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.widget.EmojiPanelDialog;
import com.rentetia.fortune.mvp.ui.widget.ImageViewerLoader;
import com.rentetia.fortune.mvp.ui.widget.TRSWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 资讯详情页：网页正文、点赞、分享与讨论区
 */
@Route(path = "/intelligence/detail")
public class PageIntelligenceDetail extends MvpActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView,RefreshLoadMoreHandler, CancelAdapt{

    /**
     * ARouter's injector fills this from the intent extra of the same name. It is sent as
     * informationId in every presenter request and also goes into the page URL and the fallback
     * share URL.
     */
    @Autowired
    String mIntelligenceId;  //详情id

    @BindView(R.id.cl_content_view)
    CoordinatorLayout clContentView;
    @BindView(R.id.cl_title_view)
    CollapsingToolbarLayout clTitleView;
    @BindView(R.id.ll_share_panel)
    ImageView llSharePanel;
    @BindView(R.id.tv_talk_count)
    TextView tvTalkCount;
    @BindView(R.id.ll_talk_panel)
    ConstraintLayout llTalkPanel;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout clBottomView;
    @BindView(R.id.ll_jump_panel)
    ConstraintLayout llJumpPanel;
    @BindView(R.id.iv_jump_user)
    ImageView ivJumpUser;
    @BindView(R.id.tv_jump_count)
    TextView tvJumpCount;
    @BindView(R.id.iv_share_wechart)
    ImageView ivShareWechart;
    @BindView(R.id.iv_share_wechart_friend)
    ImageView ivShareWechartFriend;
    @BindView(R.id.iv_share_qq)
    ImageView ivShareQQ;
    @BindView(R.id.iv_share_kong)
    ImageView ivShareKong;
    @BindView(R.id.edit_input_talk)
    ExpressionEditText editInputTalk;
    @BindView(R.id.rv_intelligence_talk_list)
    RecyclerView rvIntelligenceTalkList;

    /**
     * Built in initWebView and passed to each ShareAction, so a share outcome shows a success,
     * error or cancel toast.
     */
    private UMShareListener shareListener;

    private int maxWebHeight;

    /**
     * Seeded from the server by applyJumpQuery, then changed locally by onLikeSuccess and
     * onCancelLikeSuccess without fetching it again.
     */
    private int likeCount;  //互动点赞数量
    private String likeState; // 0----未点赞   1---已点赞

    /**
     * Covers clContentView with a placeholder until the page reports its height through
     * loadWebHeight or finishes loading.
     */
    private LoadService loadService;
    /**
     * Covers only the discussion list, switching it between loading, empty, error and success.
     */
    private LoadService talkLoadService;
    /**
     * Created in initWebView, so it is null until the first idle pass; onConfigurationChanged and
     * onEventLoginSuccess check for that.
     */
    private TRSWebView trsWebView;
    /**
     * Set only by the "shareInfo" bridge handler. While it is null, both share paths fall back to
     * the default detail URL, the title "正文" and the launcher icon.
     */
    private UIShareEntity shareEntity;
    /**
     * Created on the first "clickImg" message that carries imgArr and cleared and refilled by
     * later ones; a message without imgArr reuses the previous list.
     */
    private ArrayList<Object> clickImageUrls;
    /**
     * Taken from "offsetHeight" in each loadWebHeight message.
     */
    private int webContentOffsetHeight;
    /**
     * Taken from the optional "isLand" key and kept when the key is absent. While it is true,
     * loadWebHeight leaves the placeholder up.
     */
    private boolean isLandscape;

    private AgentWeb agentWeb;
    private BaseQuickAdapter<UITalkInfo, BaseViewHolder> talkAdapter; //讨论区列表
    /**
     * Chooses how onTalkListLoaded applies a page: true replaces the list, false appends.
     * refreshTalk and loadMoreTalk set it before each request.
     */
    private boolean isRefreshing = true;
    /**
     * Page cursor for discussion requests. It is moved to the first or next page before a request
     * and rolled back when a load-more request fails.
     */
    private PageHelper talkPager;
    //评论输入弹窗
    private EmojiPanelDialog commentFragment;

    /**
     * Kept from the page's "gotoLogin" call so onEventLoginSuccess can send the user id and token
     * back; onDestroy drops it.
     */
    private CallBackFunction bridgeWebView;  //登录后回传用户信息的 jsBridge 回调


    /**
     * Injects mPresenter, which initData uses. CurriculumModule receives this activity as the
     * view, so presenter results come back to the callback methods below.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_intelligence_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        f("正文");

        // 占位loading页面
        loadService = new LoadSir.Builder()
                .setDefaultCallback(IndexMovePlayholderCallback.class) //设置默认加载状态页
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexMovePlayholderCallback())
                .addCallback(new IndexEmptyCallback())
                .build().register(clContentView, this::showPlaceholderAndRefresh);

        // 讨论区页面
        talkLoadService = registerLoadSir(rvIntelligenceTalkList,this::showLoadingAndRefresh);
        // Created here, before the deferred initWebView runs refreshTalk, which reads it.
        talkPager = new PageHelper();

        //点赞状态请求
        loadJumpQuery();

        // Runs initWebView once the main queue has no pending messages, after the screen's first
        // layout work. Returning false removes the handler, so setup happens only once.
        Looper.myQueue().addIdleHandler(() -> {   //添加消息队列空闲 IdleHandler
            initWebView();
            //返回 false 表示只执行一次
            return false;
        });


        // The share panel stays disabled and greyed out until the page's "loadWebHeight" message
        // enables it and clears the filter.
        llSharePanel.setEnabled(false);
        llSharePanel.setColorFilter(ContextCompat.getColor(this, R.color.gray_a));

        // throttleFirst lets through only the first click in each 500 ms window. Binding to the
        // lifecycle disposes the subscription with the activity. Every click stream below follows
        // the same pattern.
        RxView.clicks(llSharePanel).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    shareIntelligence();
                });

        // Each share icon sends straight to one platform through shareToPlatform, with no chooser.
        RxView.clicks(ivShareWechart).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                });

        RxView.clicks(ivShareWechartFriend).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                });

        RxView.clicks(ivShareQQ).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    shareToPlatform(SHARE_MEDIA.QQ);
                });

        RxView.clicks(ivShareKong).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    shareToPlatform(SHARE_MEDIA.QZONE);
                });

        RxView.clicks(llTalkPanel).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    clBottomView.setVisibility(View.VISIBLE);
                });

        //点击编辑框弹出评论dialog
        RxView.clicks(editInputTalk).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    showCommentPanel();
                });

        RxView.clicks(llTalkPanel).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {
                    showCommentPanel();
                });

        // A guest is sent to login with "LOGIN_BACK". Otherwise the tap does nothing while
        // likeState is null or empty, cancels the like when it is "1", and likes for any other
        // value, in each case with type 0.
        RxView.clicks(llJumpPanel).throttleFirst
                (500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(p -> {

                    if (!isLogin()) {
                        // 请求登陆
                        goLogin("LOGIN_BACK");
                        return;
                    }

                    if (!TextUtils.isEmpty(likeState)){
                        if (!likeState.equals("1")) {
                            like(mIntelligenceId,0);
                        } else {
                            //取消点赞
                            cancelLike(mIntelligenceId,0);
                        }
                    }
                });

    }

    /**
     * 根据点赞状态刷新点赞按钮样式
     * @param s 点赞状态
     */
    private void updateJumpState(String s) {
    // Only "1" gets the highlighted colour and the liked icon. Null, empty and any other value all
    // get the not-liked look.
    if (!TextUtils.isEmpty(s)) {
        if (s.equals("1")) {
            tvJumpCount.setTextColor(ContextCompat.getColor(this, R.color.tab_select_text_color));
            ivJumpUser.setImageResource(R.mipmap.ic_info_jump);
        } else {
            tvJumpCount.setTextColor(ContextCompat.getColor(this, R.color.blk_b));
            ivJumpUser.setImageResource(R.mipmap.ic_info_not_jump);
        }
    } else {
        tvJumpCount.setTextColor(ContextCompat.getColor(this, R.color.blk_b));
        ivJumpUser.setImageResource(R.mipmap.ic_info_not_jump);
    }
}

    /**
     * Builds the web view and the parts of the screen that depend on it. This is called only from
     * the idle handler in initData.
     */
    private void initWebView(){

        trsWebView = new TRSWebView(this);

        // The detail route carries the item id, and the current token and userId are appended as
        // further query parameters, so the page loads with the user's session.
        StringBuilder stringBuilder = new StringBuilder("https://web.example/web-component/app/index.html#/qbxq?id=" + mIntelligenceId); //URL
        stringBuilder.append("&").append("token=").append(UserUtils.getToken());
        stringBuilder.append("&").append("userId=").append(UserUtils.getUserId());

        // AgentWeb is hosted in clTitleView and uses the trsWebView created above, so the bridge
        // handlers registered on trsWebView act on this page. go() starts the load.
        agentWeb = AgentWeb.with(new WeakReference<>(this).get())
                .setAgentWebParent(clTitleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) //传入AgentWeb 的父控件
                .closeIndicator()
                .setWebChromeClient(new WebChromeClient()) //WebChromeClient
                .setWebViewClient(createWebViewClient())
                .setWebView(trsWebView)
                .interceptUnkownUrl()
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance()) //自定义设置
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //AgentWeb 安全策略-检查类型
                .createAgentWeb() //创建AgentWeb
                .ready()
                .go(stringBuilder.toString());

        // Allows mixed-content loading in compatibility mode on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            agentWeb.getAgentWebSettings().getWebSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Handles bridge messages whose handler name has no registration.
        trsWebView.setDefaultHandler(new DefaultHandler());

        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        // Fixes text zoom at 100 percent, so the system font-size setting does not scale the page
        // text.
        webSettings.setTextZoom(100);

        trsWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        registerWebHandlers();

        // Exposes the height bridge to page script as the object "mobile", so the page can ask for
        // a resize.
        trsWebView.addJavascriptInterface(webContentHeightBridge, "mobile");

        // Any change in page content triggers a new measurement of the web view's height.
        trsWebView.setOnContentChangeListener(() -> webContentHeightBridge.onGetWebContentHeight());

        //初始化话题讨论列表
        initTalkList();

        //刷新话题讨论列表
        refreshTalk();

        // Created only here, so showCommentPanel, which checks for null, cannot open it before
        // this setup. The discussion list was already set up and requested just above, because
        // onTalkListLoaded needs talkAdapter.
        commentFragment = new EmojiPanelDialog();

        Bundle args = new Bundle();
        // Category 2 is the type that onEventSendMsg sends on to sendTalk.
        args.putInt("BUNDLE_CATEGORY_TYPE", 2);
        commentFragment.setArguments(args);

        // Toast types 2, 3 and 4 mark success, failure and cancel. onStart shows nothing.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功",2);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败",3);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("分享取消",4);
            }
        };

        editInputTalk.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // onResume skips the web lifecycle while agentWeb is null, so this call makes up for a
        // resume that happened before this deferred setup.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }

    }

    /**
     * 查询点赞状态与点赞、评论数
     */
    private void loadJumpQuery(){

        // Asks for the like state and the like and comment counts. The answer arrives in
        // onLikeQueryLoaded or onLikeQueryError.
        mPresenter.loadInformationLikeInfo(StringMapper.of("informationId", mIntelligenceId).toString());
    }

    /**
     * One instance is shared by the JavaScript interface, the content-change listener and
     * onPageFinished.
     */
    WebContentHeightBridge webContentHeightBridge = new WebContentHeightBridge();

    /**
     * Grows the web view to the full height of its content, so the page scrolls with the
     * surrounding layout instead of inside itself.
     */
    private class WebContentHeightBridge {
        /**
         * Calls from page script arrive on a WebView background thread, so the view work is posted
         * to the UI thread through trsWebView.post.
         */
        @JavascriptInterface
        public void onGetWebContentHeight() {

            trsWebView.post(() -> {

                // An UNSPECIFIED spec lets the web view report its whole content height without a
                // parent limit. For example, content 3000 px tall measures as 3000, and that value
                // becomes the layout height.
                final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                agentWeb.getWebCreator().getWebView().measure(widthMeasureSpec, heightMeasureSpec);

                final int height1 = agentWeb.getWebCreator().getWebView().getMeasuredHeight();

                ViewGroup.LayoutParams layoutParams1 = agentWeb.getWebCreator().getWebView().getLayoutParams();
                layoutParams1.height = height1;
                // Setting the layout params again requests a new layout with the new height.
                agentWeb.getWebCreator().getWebView().setLayoutParams(layoutParams1);

            });
        }
    }

    /**
     * 按网页内容高度调整WebView高度，不超过首次测量的高度
     */
    private void adjustWebViewHeight() {

        l_2.post(() -> {

                    final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(UIUtil.dip2px(PageIntelligenceDetail.this, webContentOffsetHeight), View.MeasureSpec.EXACTLY);

                    agentWeb.getWebCreator().getWebView().measure(widthMeasureSpec, heightMeasureSpec);

                    final int height1 = agentWeb.getWebCreator().getWebView().getMeasuredHeight();

                    ViewGroup.LayoutParams layoutParams = agentWeb.getWebCreator().getWebView().getLayoutParams();

                    if (maxWebHeight == 0) {
                        maxWebHeight = height1;
                    }

                    layoutParams.height = height1 > maxWebHeight ? maxWebHeight : height1;

                    agentWeb.getWebCreator().getWebView().setLayoutParams(layoutParams);

                }
        );
    }

    /**
     * Asks for external storage permission first, then builds the shared link. An empty URL falls
     * back to the detail URL with the id, an empty title to the app name, and an empty image to
     * the launcher icon. The description is set only when present. With no shareEntity, fixed
     * defaults are used.
     */
    private void shareIntelligence() {

        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                UMWeb web;
                if (shareEntity != null) {
                    if (!TextUtils.isEmpty(shareEntity.getUrl())){
                        web = new UMWeb(shareEntity.getUrl());
                    } else {
                        web = new UMWeb("http://web.example/web-component/app/index.html#/qbxq?id=" + mIntelligenceId);
                    }
                    if (!TextUtils.isEmpty(shareEntity.getShareTitle())) {
                        web.setTitle(shareEntity.getShareTitle());
                    } else {
                        web.setTitle(getString(R.string.app_name));
                    }

                    if (!TextUtils.isEmpty(shareEntity.getShareImg())) {
                        web.setThumb(new UMImage(PageIntelligenceDetail.this, shareEntity.getShareImg()));
                    } else {
                        web.setThumb(new UMImage(PageIntelligenceDetail.this, R.mipmap.ic_launcher));
                    }

                    if (!TextUtils.isEmpty(shareEntity.getShareContent())) {
                        web.setDescription(shareEntity.getShareContent());
                    }
                } else {
                    web = new UMWeb("http://web.example/web-component/app/index.html#/qbxq?id=" + mIntelligenceId);
                    web.setTitle("正文");//标题
                    web.setThumb(new UMImage(PageIntelligenceDetail.this, R.mipmap.ic_launcher));  //缩略图
                    web.setDescription("");//描述
                }

                // open() shows the share board with these four platforms; shareToPlatform instead
                // sends straight to one.
                new ShareAction(PageIntelligenceDetail.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .open();

            }

            // A refusal, with or without "ask never again", shows the same dialog, which leads to
            // the app settings.
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                showPermissionDialog(getString(R.string.reject_permission), (dialog, which) -> openAppSettings());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

                showPermissionDialog(getString(R.string.reject_permission), (dialog, which) -> openAppSettings());

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    //加载话题讨论
    private void loadTalkPage() {
        // Page parameters come from talkPager's current position plus informationId. The answer
        // arrives in onTalkListLoaded or onTalkListError.
        mPresenter.loadInformationTalk(StringMapper.fromPageParams(talkPager).put("informationId", mIntelligenceId).toString());
    }

    /**
     * 初始化讨论区列表
     */
    private void initTalkList() {

        // Gives the discussion list a vertical linear layout.
        ArmsUtils.configRecyclerView(rvIntelligenceTalkList,new LinearLayoutManager(this));

        talkAdapter = new BaseQuickAdapter<UITalkInfo, BaseViewHolder>(R.layout.item_talk_info) {
            @Override
            protected void convert(BaseViewHolder helper, UITalkInfo item) {
                // Null items are skipped, and each field is written only when it is non-empty;
                // otherwise the view keeps what it had.
                if (item != null) {

                    if (!TextUtils.isEmpty(item.getUserName())) {
                        helper.setText(R.id.tv_user_name, item.getUserName());
                    }
                    if (!TextUtils.isEmpty(item.getCtime())) {
                        helper.setText(R.id.tv_publish_time, item.getCtime());
                    }
                    if (!TextUtils.isEmpty(item.getUserAvatar())) {
                        GlideArms.with(PageIntelligenceDetail.this).load(item.getUserAvatar())
                                .circleCrop()
                                .placeholder(R.drawable.bg_defaultpic) //占位图
                                .error(R.drawable.bg_defaultpic)
                                .into((ImageView) helper.getView(R.id.iv_user_ava));
                    }

                    if (!TextUtils.isEmpty(item.getContent())) {
                        helper.setText(R.id.tv_talk_content, item.getContent());
                    }

                }
            }

        };

        // Attaches the adapter to the list, which the adapter's load-more calls in
        // onTalkListLoaded rely on.
        talkAdapter.bindToRecyclerView(rvIntelligenceTalkList);
    }

    /**
     * 加载更多话题讨论
     */
    @Override
    public void loadMoreTalk() {
        // Appending mode plus the next page, so the result is added below the existing rows.
        isRefreshing = false;
        talkPager.nextPage();
        loadTalkPage();
    }

    //刷新话题讨论
    @Override
    public void refreshTalk() {
        // Replacing mode from the first page, so the result becomes the whole list.
        isRefreshing = true;
        talkPager.firstPage();
        loadTalkPage();
    }

    //话题讨论请求回调
    @Override
    public void onTalkListLoaded(BasePage<List<UITalkInfo>> pageData) {

        // A null record list counts as 0. For example, with a page size of 10, a refresh returning
        // 4 rows replaces the list, and since 4 < 10 it calls loadMoreEnd with isRefreshing. A
        // load-more returning 10 rows on the last page appends them, and hasNextPage turns false,
        // so loadMoreEnd is called.
        int currentCount = pageData.getRecords() == null ? 0 : pageData.getRecords().size();
        if (isRefreshing) {
            talkAdapter.setNewData(pageData.getRecords());
        } else if (currentCount > 0) {
            talkAdapter.addData(pageData.getRecords());
        }

        if (currentCount < talkPager.getPageSize()) {
            // 如果当前页数据条数小于单页大小
            talkAdapter.loadMoreEnd(isRefreshing); // 显示没有更多数据
        } else {
            if (talkPager.hasNextPage(pageData.getPages())) {
                talkAdapter.loadMoreComplete(); //本页加载完成
            } else {
                talkAdapter.loadMoreEnd();
            }
        }

        // The state depends on the adapter's whole data rather than this page, so an empty
        // load-more page keeps earlier rows visible.
        if (talkAdapter.getData().size() > 0) {
            talkLoadService.showSuccess();
        } else {
            talkLoadService.showCallback(CurriculumTalkEmptyCallback.class);
        }

    }

    /**
     * Like, unlike and comment failures only toast the server message with type 3. likeState and
     * the counts stay unchanged.
     */
    @Override
    public void onLikeQueryError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMsg(), 3);
    }

    @Override
    public void onLikeError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMsg(), 3);
    }

    @Override
    public void onCancelLikeError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMsg(), 3);
    }

    @Override
    public void onSendTalkError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMsg(), 3);
    }

    //话题讨论列表请求失败回调
    @Override
    public void onTalkListError(ErrorMessage errorMessage) {
        // On a page after the first, a failed load-more rolls the cursor back and marks the footer
        // as failed, so the rows already shown stay. On the first page, or with no pager, the list
        // shows the error page instead.
        if (talkLoadService != null) {
            if (talkPager != null) {
                if (talkPager.getPage() > 1) {
                    if (talkAdapter != null) {
                        talkPager.rollbackPage(0);
                        talkAdapter.loadMoreFail();
                    }
                } else {
                    talkLoadService.showCallback(IndexErrorCallback.class);
                }
            } else {
                talkLoadService.showCallback(IndexErrorCallback.class);
            }
        }
    }

    @Override
    public void onLikeQueryLoaded(UIJumpQuery jumpQuery) {
        // Applies the fetched like state and counts to the bottom bar.
        applyJumpQuery(jumpQuery);
    }

    private void applyJumpQuery(UIJumpQuery uiJumpQuery) {
        // A null result leaves the earlier state and counts in place.
        if (uiJumpQuery != null) {

            likeCount = uiJumpQuery.getLikeNum();
            likeState = uiJumpQuery.getIsLike();

            // Concatenating with "" passes a String. setText(int) would treat the number as a
            // resource id.
            tvJumpCount.setText("" + uiJumpQuery.getLikeNum());
            tvTalkCount.setText("" + uiJumpQuery.getCommentNum());

            updateJumpState(likeState);
        }
    }

    //点赞成功回调
    @Override
    public void onLikeSuccess(int resultCode) {
        // Updates the screen locally instead of querying again. For example, a count of 12 shows
        // 13, and the state becomes "1".
        showToast(getString(R.string.jump_it_ok),2);

        likeState = "1";
        likeCount += 1;

        tvJumpCount.setText("" + likeCount);

        updateJumpState(likeState);

        //发送事件总线
        EventBusManager.getInstance().post(new EventJumpNotyfiChange(mIntelligenceId));

    }

    //取消点赞回调
    @Override
    public void onCancelLikeSuccess(int resultCode) {
        showToast(getString(R.string.jump_it_cancel),2);

        likeState = "0";
        // The decrement stops at zero: 5 becomes 4, and 0 stays 0.
        likeCount = likeCount > 0 ? likeCount - 1 : likeCount;

        tvJumpCount.setText("" + likeCount);

        updateJumpState(likeState);

        //发送事件总线
        EventBusManager.getInstance().post(new EventJumpNotyfiChange(mIntelligenceId));

    }

    /**
     * 取消点赞
     * @param intelligenceId 详情id
     */
    private void cancelLike(String intelligenceId,int type) {
        // The type is passed to the presenter as given; the like panel passes 0.
        mPresenter.cancelInformationLike(StringMapper.of("informationId", intelligenceId).toString(),type);
    }

    /**
     * 评论模块
     */
    private void showCommentPanel() {

        // Guests are sent to login instead of seeing the dialog.
        if (!isLogin()) {
            // 请求登陆
            goLogin("LOGIN_BACK");
            return;
        }

        // The isAdded check and the tag lookup keep a second tap from showing the dialog again
        // while the first show is still pending in the fragment manager.
        if ((commentFragment != null) && !commentFragment.isAdded()) {

            if (getSupportFragmentManager().findFragmentByTag(commentFragment.getDialogTag()) == null) {

                commentFragment.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 点赞
     *
     * @param intelligenceId 详情id
     */
    private void like(String intelligenceId,int type) {
        // The result arrives in onLikeSuccess or onLikeError.
        mPresenter.likeInformation(StringMapper.of("informationId", intelligenceId).toString(),type);
    }

    //评论成功回调
    @Override
    public void onSendTalkSuccess() {
        // The discussion list is not refreshed here; the toast tells the user the comment awaits
        // review.
        showToast("评论成功，请等待系统审核~",2);
    }

    /**
     * Retry action for the discussion list's error or empty page: it shows loading, then requests
     * the first page again.
     */
    public void showLoadingAndRefresh(View v) {
        talkLoadService.showCallback(LoadingCallback.class);
        refreshTalk();
    }

    /**
     * Retry action for the content placeholder. It shows the placeholder again and re-requests the
     * discussion list.
     */
    public void showPlaceholderAndRefresh(View v) {
        loadService.showCallback(IndexMovePlayholderCallback.class);
        refreshTalk();
    }

    /**
     * Builds the link with the same fallbacks as shareIntelligence, but setPlatform with share()
     * sends to the given platform without the share board.
     */
    private void shareToPlatform(SHARE_MEDIA share_media) {

        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

                UMWeb web;
                if (shareEntity != null) {
                    if (!TextUtils.isEmpty(shareEntity.getUrl())){
                        web = new UMWeb(shareEntity.getUrl());
                    } else {
                        web = new UMWeb("http://web.example/web-component/app/index.html#/qbxq?id=" + mIntelligenceId);
                    }
                    if (!TextUtils.isEmpty(shareEntity.getShareTitle())) {
                        web.setTitle(shareEntity.getShareTitle());
                    } else {
                        web.setTitle(getString(R.string.app_name));
                    }

                    if (!TextUtils.isEmpty(shareEntity.getShareImg())) {
                        web.setThumb(new UMImage(PageIntelligenceDetail.this, shareEntity.getShareImg()));
                    } else {
                        web.setThumb(new UMImage(PageIntelligenceDetail.this, R.mipmap.ic_launcher));
                    }

                    if (!TextUtils.isEmpty(shareEntity.getShareContent())) {
                        web.setDescription(shareEntity.getShareContent());
                    }
                } else {
                    web = new UMWeb("http://web.example/web-component/app/index.html#/qbxq?id=" + mIntelligenceId);
                    web.setTitle("正文");//标题
                    web.setThumb(new UMImage(PageIntelligenceDetail.this, R.mipmap.ic_launcher));  //缩略图
                    web.setDescription("");//描述
                }

                new ShareAction(PageIntelligenceDetail.this)
                        .setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                showPermissionDialog(getString(R.string.reject_permission), (dialog, which) -> openAppSettings());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                showPermissionDialog(getString(R.string.reject_permission), (dialog, which) -> openAppSettings());

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());

    }

    /**
     * 发评论
     * @param content 评论内容
     */
    public void sendTalk(String content) {
        // Called from onEventSendMsg with the dialog's text. The result arrives in
        // onSendTalkSuccess or onSendTalkError.
        mPresenter.sendInformationTalk(StringMapper.of("informationId", mIntelligenceId).put("content",content).toString());
    }

    /**
     * 注册WebView事件
     */
    private void registerWebHandlers() {

        // Registers the shared navigation handlers on this web view before the page-specific ones
        // below.
        ActionNavigator.registerHandlers(this,trsWebView);

        // Expects JSON with an integer "offsetHeight" and an optional boolean "isLand". Share is
        // enabled before parsing, so even a message that fails to parse enables it. A missing
        // offsetHeight throws and is caught, leaving the placeholder to onPageFinished.
        trsWebView.registerHandler("loadWebHeight", (json, callback) -> {

            if (!TextUtils.isEmpty(json)) {

                try {

                    if (!llSharePanel.isEnabled()){
                        llSharePanel.setEnabled(true);
                        llSharePanel.clearColorFilter();
                    }

                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    webContentOffsetHeight = jsonObject.getInt("offsetHeight");
                    if (jsonObject.has("isLand")){
                        isLandscape = jsonObject.getBoolean("isLand");
                    }

                    if (!isLandscape && loadService != null){
                        loadService.showSuccess();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });

        // Expects JSON such as {"index":1,"imgArr":["a","b"]}, which opens the viewer on the
        // second image. Without "index" the value is -1, and the viewer is not shown.
        trsWebView.registerHandler("clickImg", (json, callback) -> {

            try {
                if (json != null && !TextUtils.isEmpty(json)) {

                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);

                    int index;
                    if (jsonObject.has("index")) {
                        index = jsonObject.getInt("index");
                    }else{
                        index = -1;
                    }

                    if (jsonObject.has("imgArr")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("imgArr");
                        if (clickImageUrls == null) {
                            clickImageUrls = new ArrayList<>();
                        } else {
                            clickImageUrls.clear();
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array entry is stored as its string form.
                            clickImageUrls.add(i, jsonArray.get(i).toString());
                        }
                    }

                    if (ListUtils.isNotEmpty(clickImageUrls) && (index != -1)) {

                        new XPopup.Builder(this)
                                .asImageViewer(null, index, clickImageUrls, (popupView, position) -> {

                                }, new ImageViewerLoader()).show();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

        // The request payload is ignored. The callback is kept so onEventLoginSuccess can reply
        // with the new user id and token.
        trsWebView.registerHandler("gotoLogin", (json, bridge) -> {

            bridgeWebView = bridge;

            // 请求登陆
            goLogin("LOGIN_BACK");

        });

        // Parses the payload with fastjson into a UIShareEntity. A null result keeps the previous
        // entity. The local variable has the same name as the field, so the assignment uses this.
        trsWebView.registerHandler("shareInfo", (json, callback) -> {

            if (!TextUtils.isEmpty(json)) {

                UIShareEntity shareEntity = JSON.parseObject(json, UIShareEntity.class);

                if (shareEntity != null) {
                    this.shareEntity = shareEntity;
                }
            }
        });

    }

    /**
     * An AgentWeb client that sends page-finished events and URL overrides to JsBridge's
     * BridgeWebViewClient, so the bridge's own URLs reach the handlers instead of being loaded.
     */
    private WebViewClient createWebViewClient() {
        return new WebViewClient() {

            // Bound to trsWebView when the client is built, which works because initWebView
            // creates trsWebView before calling this method.
            BridgeWebViewClient webHelper = new BridgeWebViewClient(trsWebView);

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webHelper.onPageFinished(view, url);

                // Page load ends with a height measurement, then the placeholder is dismissed
                // after 200 ms whatever loadWebHeight reported.
                webContentHeightBridge.onGetWebContentHeight();

                if (loadService != null) {
                    l_2.postDelayed(() -> loadService.showSuccess(), 200);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overrides pass the URL string to the same bridge helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return webHelper.shouldOverrideUrlLoading(view, url);
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webHelper.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On return to portrait, asks the page through "contentHeight"; the reply is ignored.
        // Nothing happens before the web view exists.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (trsWebView != null) {

                trsWebView.callHandler("contentHeight", "", data -> {
                });

            }
        }
    }

    /**
     * 第三方分享回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results to the UMeng share API, which needs them to report share
        // outcomes to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After login, the like state is fetched again for the new user. The page receives userId and
     * userToken through "refreshToken", and a pending "gotoLogin" callback receives the same two
     * values.
     */
    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {

        loadJumpQuery();

        if (trsWebView != null) {
            JSONObject json = new JSONObject();
            json.put("userId", UserUtils.getUserId());
            json.put("userToken", UserUtils.getToken());

            trsWebView.callHandler("refreshToken", json.toJSONString(), data -> {
            });
        }

        if (bridgeWebView != null) {
            JSONObject json = new JSONObject();
            json.put("userId", UserUtils.getUserId());
            json.put("userToken", UserUtils.getToken());
            bridgeWebView.onCallBack(json.toJSONString());
        }
    }

    //发送消息
    @Subscribe
    public void onEventSendMsg(EventSendMsg event){
        // Empty messages are dropped, and only type 2, the category given to the comment dialog,
        // is sent as a comment.
        if (event !=null && !TextUtils.isEmpty(event.getmSendMsg())){
            switch (event.getType()) {
                case 2:
                    sendTalk(event.getmSendMsg());
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example Back while the page has history to go back
        // through. Only keys it does not consume reach the activity's default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The null check covers a pause before the deferred web setup has run.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The null check covers a resume before the deferred web setup has run.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        if (bridgeWebView != null) {
            bridgeWebView = null;
        }

        // Frees the UMeng share API's hold on this activity before the base teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Tells the keyboard/panel switching library about the multi-window change.
        KPSwitchConflictUtil.onMultiWindowModeChanged(isInMultiWindowMode);
    }
}
