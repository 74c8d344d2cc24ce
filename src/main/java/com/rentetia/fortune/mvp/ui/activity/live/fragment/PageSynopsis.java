/*
 * Shows the synopsis of one live broadcast: it requests the live detail for the room id in its
 * arguments and, when the detail arrives, fills in the adviser's name, serial number and avatar,
 * hands the content text to a bridged web page and posts the live state on the event bus. For
 * state 0 it shows a reservation panel whose button sends a join request with the first broadcast
 * video id, and a successful join switches the button to its reserved look. The preLook flag links
 * these steps: it is set to true only while an unreserved state-0 detail is shown, and it is
 * cleared once the broadcast is reserved or when the state is 1 or 2. Pull-to-refresh and the
 * retry callback repeat the same detail request, and a failed detail load shows the error
 * callback. Most other view callbacks only forward to shared helpers.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evvovik.android.stock.util.ListUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventLiveState;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIInvestVideo;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.UILiveVideo;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the whole curriculum view contract, but only the live-detail and join-live callbacks
 * and their failure callbacks have logic of their own here; the other callbacks forward this view
 * to CurriculumViewHelper or c_2.
 */
public class PageSynopsis extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView {

    /**
     * Made visible for state 0 and set to GONE for states 1 and 2; any other state leaves its
     * visibility as it was.
     */
    @BindView(R.id.ll_live_panel)
    LinearLayout llLivePanel;
    @BindView(R.id.qr_user_header)
    QMUIRadiusImageView qrUserHeader;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_no)
    TextView tvTeacherNo;
    @BindView(R.id.webView_live_info)
    BridgeWebView webViewLiveInfo;
    /**
     * Its text and background switch between the reserve prompt and the reserved look, and its
     * clicks do something only while preLook is true.
     */
    @BindView(R.id.qb_touch_look)
    QMUIRoundButton qbTouchLook;
    @BindView(R.id.cl_teacher_info)
    ConstraintLayout clTeacherInfo;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Read from the "mLiveRoomId" argument and sent as the "id" parameter on every detail request,
     * including retries and pull-to-refresh.
     */
    private String liveRoomId;
    private String videoRoomId;
    /**
     * Set to the id of the first entry in the detail's responses list, only for state 0 with a
     * non-empty list; otherwise it keeps its earlier value, which starts as null.
     */
    private String broadcastVideoId;
    /**
     * Taken from the latest detail and read at click time, so a tap on the teacher area before any
     * detail has arrived passes null.
     */
    private String adviserId;
    /**
     * Gates the reservation click: true only after an unreserved state-0 detail, false after
     * showReserved or a state 1 or 2 detail.
     */
    private boolean preLook;
    /**
     * Inflated once and kept across later initView calls so the fragment reuses the same view
     * tree; onDestroy also uses it to find the web view.
     */
    private View rootView;

    /**
     * The first call inflates the layout and stores in h the result of a(rootView, ...), whose
     * callback shows LoadingCallback and requests the detail again; every call returns h's load
     * layout, not rootView itself.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_synopsis_info, container, false);
            h = a(rootView, view -> {
                h.showCallback(LoadingCallback.class);
                requestLiveDetail();
            });
        }else {
            // The reused view's load layout may still be attached to its previous parent. A View
            // can have only one parent, so it is detached first, or adding it again throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) h.getLoadLayout().getParent();
            if (parent != null) {
                parent.removeView(h.getLoadLayout());
            }
        }

        return h.getLoadLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; a missing key gives a null id.
        liveRoomId = getArguments().getString("mLiveRoomId");
        videoRoomId = getArguments().getString("mVideoRoomId");
        // The web view is set up before the first request because showLiveDetail pushes the
        // content into it through the bridge.
        initWebView();
        requestLiveDetail();

        // finishRefresh(600) closes the refresh indicator after 600 ms whatever the request's
        // outcome; the new data appears only when onLiveDetail runs.
        srLayoutRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshLayout.finishRefresh(600);
            requestLiveDetail();
        });

        // throttleFirst lets only the first tap in each 500 ms window through, e.g. taps at 0, 200
        // and 600 ms give clicks at 0 and 600; the lifecycle binding ends the subscription with
        // the fragment.
        RxView.clicks(qbTouchLook).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(o -> {
            if (preLook) {
                requestReserve();
            }
        });

        // Passes the route "/user/indexDetail" with the current adviserId under "mAdviserInfoId";
        // the same 500 ms throttle stops double taps.
        RxView.clicks(clTeacherInfo).throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(o -> a("/user/indexDetail", "mAdviserInfoId", adviserId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the time after unbind has cleared the bound fields.
        if (webViewLiveInfo != null){
            webViewLiveInfo.onResume();
            // resumeTimers is needed because pauseTimers in onPause stops timers for every web
            // view in the process, not only this one.
            webViewLiveInfo.resumeTimers();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (webViewLiveInfo != null){
            webViewLiveInfo.onPause();
            webViewLiveInfo.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        // The cached root view still holds the web view after the bindings have been cleared.
        if (rootView != null) {
            BridgeWebView webView = (BridgeWebView) rootView.findViewById(R.id.webView_live_info);
            if (webView != null) {
                webView.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * JavaScript must be on for the bridge, and DefaultHandler answers bridge messages that have
     * no registered handler. Wide viewport with overview mode fits the page to the screen width,
     * and text zoom 100 keeps the page text from following the system font scale.
     */
    private void initWebView(){
        webViewLiveInfo.setDefaultHandler(new DefaultHandler());

        webViewLiveInfo.getSettings().setJavaScriptEnabled(true);

        //设置Web视图
        webViewLiveInfo.getSettings().setDomStorageEnabled(true);
        webViewLiveInfo.getSettings().setSupportZoom(true);
        webViewLiveInfo.getSettings().setBuiltInZoomControls(true);
        webViewLiveInfo.getSettings().setDisplayZoomControls(false);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21){
            webViewLiveInfo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webViewLiveInfo.getSettings().setUseWideViewPort(true);
        webViewLiveInfo.getSettings().setLoadWithOverviewMode(true);
        webViewLiveInfo.getSettings().setTextZoom(100);

        webViewLiveInfo.loadUrl("https://content.example/api/liveinfo");
    }

    @Override
    public void onUncollectSuccess() {
        CurriculumViewHelper.onUncollectSuccess(this);
    }

    @Override
    public void onUnlikeSuccess() {
        CurriculumViewHelper.onUnlikeSuccess(this);
    }

    @Override
    public void onLikeSuccess() {
        CurriculumViewHelper.onLikeSuccess(this);
    }

    @Override
    public void onCollectSuccess() {
        CurriculumViewHelper.onCollectSuccess(this);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void onJumpQuery(UIJumpQuery jumpQuery) {
        CurriculumViewHelper.onJumpQuery(this, jumpQuery);
    }

    @Override
    public void onLiveVideos(List<UILiveVideo> uiLiveVideos) {
        CurriculumViewHelper.onLiveVideos(this, uiLiveVideos);
    }

    @Override
    public void onLiveDetail(UILiveDetail uiLiveDetail) {
        // All detail handling is in showLiveDetail, which is public and can also be called
        // directly.
        showLiveDetail(uiLiveDetail);
    }

    /**
     * Called from initData, the retry callback and pull-to-refresh; each call sends the same
     * liveRoomId, so repeated calls ask for the same detail.
     */
    private void requestLiveDetail(){
        e.loadLiveDetail(StringMapper.a("id", liveRoomId).toString());
    }

    /**
     * Reached only while preLook is true; it sends whatever broadcastVideoId the last state-0
     * detail left.
     */
    private void requestReserve(){
        e.joinLive(StringMapper.a("broadcastVideoId", broadcastVideoId).toString());
    }

    /**
     * A null detail skips every update but still calls h.showSuccess(). The event is posted first
     * so listeners get state, image and responses even if a later step returns early; an empty
     * name or serial number leaves the previous text in place.
     */
    public void showLiveDetail(UILiveDetail uiLiveDetail){
        if (uiLiveDetail != null) {
            EventBusManager.getInstance().post(new EventLiveState(uiLiveDetail.getState(), uiLiveDetail.getImg(), uiLiveDetail.getResponses()));
            adviserId = uiLiveDetail.getAdviserId();
            if (!TextUtils.isEmpty(uiLiveDetail.getAdviserName())) {
                tvTeacherName.setText(uiLiveDetail.getAdviserName());
            }
            if (!TextUtils.isEmpty(uiLiveDetail.getAdviserSerialNum())) {
                // String.format fills the placeholder in the teacher_no resource with the serial
                // number.
                String serialText =
                        String.format(getString(R.string.teacher_no), uiLiveDetail.getAdviserSerialNum());
                tvTeacherNo.setText(serialText);
            }

            if (!TextUtils.isEmpty(uiLiveDetail.getContent())) {
                String content = uiLiveDetail.getContent();
                //处理 getLiveInfo
                webViewLiveInfo.callHandler("getLiveInfo", content, data -> {
                });
            }

            // state 0 shows the reservation panel, states 1 and 2 hide it
            switch (uiLiveDetail.getState()) {
                case 0:
                    llLivePanel.setVisibility(View.VISIBLE);
                    // Only an isSub value of 1 counts as reserved; any other value enables the
                    // button and sets preLook.
                    if (uiLiveDetail.getIsSub() == 1) {
                        showReserved();
                    }else {
                        preLook = true;
                        qbTouchLook.setText(getString(R.string.pre_look_live));
                        qbTouchLook.setTextColor(ContextCompat.getColor(getContext(), R.color.white_c));
                        ((QMUIRoundButtonDrawable) qbTouchLook.getBackground()).setBgData(ContextCompat.getColorStateList(getContext(), R.color.tab_select_text_color));
                    }
                    if (ListUtils.isNotEmpty(uiLiveDetail.getResponses()) &&
                            ListUtils.isNotEmpty(uiLiveDetail.getResponses())) {
                        // Only the first response's id is used for reservation, even when the list
                        // holds several.
                        broadcastVideoId = uiLiveDetail.getResponses().get(0).getId();

                    }
                    break;
                case 1:
                case 2:
                    preLook = false;
                    llLivePanel.setVisibility(View.GONE);
                    break;
            }


            // Glide shows bg_defaultpic while loading and the touxiang mipmap if loading fails; an
            // empty avatar URL skips the load and keeps the current image.
            if (!TextUtils.isEmpty(uiLiveDetail.getAdviserAvatar())) {
                com.jess.arms.http.imageloader.glide.GlideArms.with(getContext()).load(uiLiveDetail.getAdviserAvatar())
                        .error(R.mipmap.touxiang)
                        .placeholder(R.drawable.bg_defaultpic).into(qrUserHeader);
            }
        }
        h.showSuccess();
    }

    /**
     * Clearing preLook here makes later taps on the button do nothing; it runs both when the
     * detail says reserved and after a successful join.
     */
    private void showReserved(){
        preLook = false;
        qbTouchLook.setText(getString(R.string.have_reserved));
        qbTouchLook.setTextColor(ContextCompat.getColor(getContext(), R.color.white_c));
        ((QMUIRoundButtonDrawable) qbTouchLook.getBackground()).setBgData(ContextCompat.getColorStateList(getContext(), R.color.tab_select_half_text_color));
    }

    @Override
    public void onCount(int res){
        CurriculumViewHelper.onCount(this, res);
    }

    @Override
    public void onState(int state) {
        CurriculumViewHelper.onState(this, state);
    }

    @Override
    public void onText(String text) {
        CurriculumViewHelper.onText(this, text);
    }

    @Override
    public void onMessage(String message) {
        CurriculumViewHelper.onMessage(this, message);
    }

    @Override
    public void onTopic(UITopic uiTopic) {
        CurriculumViewHelper.onTopic(this, uiTopic);
    }

    /**
     * The host activity must be of type BaseActivity, or this cast throws ClassCastException.
     */
    @Override
    public void onLiveJoined() {
        ((BaseActivity) getActivity()).b("预约成功", 2);
        // After a successful join the button shows as reserved and preLook is false, so another
        // tap sends no second join request.
        showReserved();
    }

    @Override
    public void onLiveMessages(List<LiveMsgBean> messages) {
        CurriculumViewHelper.onLiveMessages(this, messages);
    }

    @Override
    public void onAdviserInfo(UIAdviserInfo uiAdviserInfo) {
        CurriculumViewHelper.onAdviserInfo(this, uiAdviserInfo);
    }

    @Override
    public void onLiveInfo(UILiveInfo uiLiveInfo) {
        CurriculumViewHelper.onLiveInfo(this, uiLiveInfo);
    }

    @Override
    public void onCurriculumDetail(UICurriculumDetail uiCurriculumDetail) {
        CurriculumViewHelper.onCurriculumDetail(this, uiCurriculumDetail);
    }

    @Override
    public void onPhotoLiveInfo(UIPhotoLiveInfo uiPhotoLiveInfo) {
        CurriculumViewHelper.onPhotoLiveInfo(this, uiPhotoLiveInfo);
    }

    @Override
    public void onInvestVideo(UIInvestVideo uiInvestVideo) {
        CurriculumViewHelper.onInvestVideo(this, uiInvestVideo);
    }

    @Override
    public void onTalkInfos(BasePage<List<UITalkInfo>> info) {
        CurriculumViewHelper.onTalkInfos(this, info);
    }

    @Override
    public void onCurriculums(BasePage<List<UICurriculum>> info) {
        CurriculumViewHelper.onCurriculums(this, info);
    }

    @Override
    public void onCurriculumTypes(List<UICurriculumType> list) {
        CurriculumViewHelper.onCurriculumTypes(this, list);
    }

    @Override
    public void onClassItems(BasePage<List<UIClassItem>> info) {
        CurriculumViewHelper.onClassItems(this, info);
    }

    @Override
    public void onIntelligences(BasePage<List<UIIntelligence>> info) {
        CurriculumViewHelper.onIntelligences(this, info);
    }

    @Override
    public void onUserBuyCurriculums(BasePage<List<UIUserBuyCurriculum>> info) {
        CurriculumViewHelper.onUserBuyCurriculums(this, info);
    }

    @Override
    public void onUnfollowSuccess() {
        CurriculumViewHelper.onUnfollowSuccess(this);
    }

    @Override
    public void onFollowSuccess() {
        CurriculumViewHelper.onFollowSuccess(this);
    }

    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void a(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void onTopicError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onTopicError(this, msg);
    }

    @Override
    public void onUserBuyCurriculumError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onUserBuyCurriculumError(this, msg);
    }

    @Override
    public void onCountError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onCountError(this, msg);
    }

    /**
     * The retry callback set up in initView then shows loading and requests the detail again.
     */
    @Override
    public void onLoadLiveDetailFailed(com.jess.arms.http.e_2 msg) {
        h.showCallback(ErrorCallback.class);
    }

    @Override
    public void onJoinLiveFailed(com.jess.arms.http.e_2 msg) {
        // The failure message is passed to the activity with 3 unless it equals this one fixed
        // text, in which case nothing is shown.
        if (!msg.b().equals("登录信息无效，请重新登录")) {
            ((BaseActivity) getActivity()).b(msg.b(), 3);
        }
    }

    @Override
    public void onInvestVideoError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onInvestVideoError(this, msg);
    }

    @Override
    public void onUncollectError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onUncollectError(this, msg);
    }

    @Override
    public void onTextError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onTextError(this, msg);
    }

    @Override
    public void onUnlikeError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onUnlikeError(this, msg);
    }

    @Override
    public void onIntelligenceError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onIntelligenceError(this, msg);
    }

    @Override
    public void onLiveInfoError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onLiveInfoError(this, msg);
    }

    @Override
    public void onAdviserInfoError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onAdviserInfoError(this, msg);
    }

    @Override
    public void onCurriculumDetailError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onCurriculumDetailError(this, msg);
    }

    @Override
    public void onJumpQueryError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onJumpQueryError(this, msg);
    }

    @Override
    public void onCurriculumError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onCurriculumError(this, msg);
    }

    @Override
    public void onLiveVideoError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onLiveVideoError(this, msg);
    }

    @Override
    public void onCurriculumTypeError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onCurriculumTypeError(this, msg);
    }

    @Override
    public void onTalkInfoError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onTalkInfoError(this, msg);
    }

    @Override
    public void onFollowError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onFollowError(this, msg);
    }

    @Override
    public void onUnfollowError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onUnfollowError(this, msg);
    }

    @Override
    public void onLiveMessageError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onLiveMessageError(this, msg);
    }

    @Override
    public void onMessageError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onMessageError(this, msg);
    }

    @Override
    public void onCollectError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onCollectError(this, msg);
    }

    @Override
    public void onLikeError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onLikeError(this, msg);
    }

    @Override
    public void onClassItemError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onClassItemError(this, msg);
    }

    @Override
    public void onStateError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onStateError(this, msg);
    }

    @Override
    public void onPhotoLiveInfoError(com.jess.arms.http.e_2 msg) {
        CurriculumViewHelper.onPhotoLiveInfoError(this, msg);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the curriculum component from the app component and a CurriculumModule holding
        // this view, then injects this fragment.
        CurriculumComponentBuilder.builder().appComponent(appComponent).curriculumModule(new CurriculumModule(this)).build().inject(this);
    }

    /**
     * Any object passed in is ignored; the fragment takes its input only from its arguments and
     * the detail request.
     */
    @Override
    public void setData(@Nullable Object o) {

    }
}
