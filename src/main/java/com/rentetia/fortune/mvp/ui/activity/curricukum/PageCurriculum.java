/*
 * Shows one course: a video player above a two-tab pager, plus buy controls whose visibility
 * follows the course's permission and unlock state. initData sends the detail request, sets up the
 * player, defers the pager and tab strip to the first idle moment and reports the visit. The
 * detail comes back through showCurriculumDetail, which stores it, posts it sticky once and
 * switches the buy views. Play URLs, thumbnail changes and reloads arrive as EventBus events and
 * share coverUrl, curriculumDetail and the videoStarted and paused flags with the lifecycle and
 * rotation handlers. Every other contract callback forwards to static helpers in
 * CurriculumViewHelper, UserViewDispatcher or c_2.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.DensityUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.UICodeLogin;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.contract.UserViewDispatcher;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.model.entity.EventClassNull;
import com.rentetia.fortune.mvp.model.entity.EventCurriculumRefresh;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIFeedback;
import com.rentetia.fortune.mvp.model.entity.UIHotSearchEntity;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIInvestVideo;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.UILiveVideo;
import com.rentetia.fortune.mvp.model.entity.UIMessage;
import com.rentetia.fortune.mvp.model.entity.UIMessageCount;
import com.rentetia.fortune.mvp.model.entity.UIOrderInfo;
import com.rentetia.fortune.mvp.model.entity.UIOrderRefund;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UIRefund;
import com.rentetia.fortune.mvp.model.entity.UIRefundOrder;
import com.rentetia.fortune.mvp.model.entity.UIRefundProduct;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;
import com.rentetia.fortune.mvp.model.entity.UIUserInfo;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageCurriculumCatalogue;
import com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageCurriculumSynopsis;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.widget.ContextWrapperUtils;
import com.rentetia.fortune.mvp.ui.widget.UIGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/curriculum/detail")
public class PageCurriculum extends BaseActivity<CurriculumPresenter>
        implements CurriculumContract.CurriculumView, UserContract.UserView {
    /**
     * Course id sent under the key curriculumId in both the detail and learning requests, and
     * passed as the product id when the mall page is opened.
     */
    @Autowired
    String mCurriculumId;

    /**
     * Handed to both tab fragments in their argument bundle under the key mVideoRoomId; null when
     * the launching intent had no such extra.
     */
    @Autowired
    String mVideoRoomId;

    @Autowired
    String mVideoNumber;

    @BindView(R.id.ll_content_data)
    LinearLayout llContentData;

    /**
     * Back icon over the player: its top margin is set to the status bar height in initPlayer, its
     * clicks are throttled to one per 500 ms, and several paths switch its visibility.
     */
    @BindView(R.id.iv_backup)
    ImageView ivBackup;

    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;

    @BindView(R.id.uv_live_panel)
    UltraViewPager uvLivePanel;

    /**
     * Shown and enabled only for a paid course (permission not 0) with isUnlock 0; onResume also
     * reads its visibility to decide whether to reset the player UI.
     */
    @BindView(R.id.btn_go_buy)
    Button btnGoBuy;

    /**
     * All playback, fullscreen and release calls go through this view; onPause and onResume use it
     * without a null check, so the layout must provide it.
     */
    @BindView(R.id.sp_curriculum_player)
    UIGSYVideoPlayer spCurriculumPlayer;

    /**
     * Shown or hidden together with tvCurriculumTip, ivBackup and vwDropView by
     * updateBuyViewsVisibility.
     */
    @BindView(R.id.iv_buy_btn)
    ImageView qbBuyBtn;

    @BindView(R.id.tv_curriculum_tip)
    TextView tvCurriculumTip;

    /**
     * Passed to statusBarView in S(), so it takes the place of the transparent status bar above
     * the content.
     */
    @BindView(R.id.vw_top_bar)
    View vwTopBar;

    @BindView(R.id.vw_drop_view)
    View vwDropView;

    /**
     * Last non-empty image from the detail or from a play event; it is only ever overwritten with
     * a non-empty value, so it stays null until one arrives.
     */
    private String coverUrl;
    /**
     * Thumbnail shown in the player before playback; created in initPlayer and redrawn by
     * onEventClassNull.
     */
    private ImageView thumbView;
    /**
     * Tab titles from R.array.curriculum_detail_list; null until the idle handler runs
     * initViewPager, which is why the navigator's getCount checks for null.
     */
    private String[] titles;

    private CurriculumFragmentAdapter pagerAdapter;
    /**
     * Rotation helper for the player; kept disabled until the video is prepared and while the
     * player is locked.
     */
    private OrientationUtils orientationUtils;

    /**
     * True from onPause until onResume; while it is set, rotation changes do not reach the player.
     */
    private boolean paused;
    /**
     * Set on the first onPrepared and never cleared; it gates rotation handling and the release in
     * finish.
     */
    private boolean videoStarted;
    /**
     * URL from the latest play event that carried a non-empty playUrl.
     */
    private String playUrl;
    /**
     * Built by hand in setupActivityComponent rather than injected, with this page as its
     * UserView.
     */
    private UserPresenter userPresenter;
    /**
     * Latest result of showCurriculumDetail, including null; hasAccess reads it.
     */
    private UICurriculumDetail curriculumDetail;
    // 第一次加载
    private boolean firstLoad = true;
    /**
     * Lets the first onResume pass without the player UI reset check; every later resume runs that
     * check.
     */
    private boolean firstResume = true;
    /**
     * Category from the detail; while it is null or empty, the buy click does nothing.
     */
    private String productCategoryId;

    // 第一次播放
    private boolean firstPlay = true;


    /**
     * Reports the visit through e's reportLearning with the string built from the curriculumId key
     * and mCurriculumId; initData calls it once per page creation.
     */
    private void trackCurriculumView() {
        String paramJson = StringMapper.a("curriculumId", mCurriculumId).toString();
        e.reportLearning(paramJson);
    }

    /**
     * Requests the detail with the same curriculumId string. It is called from initData, from the
     * o1 retry and on each EventCurriculumRefresh, so it can run several times;
     * showCurriculumDetail uses firstLoad so the sticky detail is posted only once.
     */
    private void loadCurriculumDetail() {
        String paramJson = StringMapper.a("curriculumId", mCurriculumId).toString();
        e.loadCurriculumDetail(paramJson);
    }

    /**
     * Builds the tab strip over the pager. It reads titles and binds to uvLivePanel's ViewPager,
     * so it must run after initViewPager, which is the order the idle handler uses; adjust mode
     * spreads the tabs across the strip width.
     */
    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returning 0 before titles exists gives an empty strip instead of a
                // NullPointerException.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed width set below instead of the title's
                // width; the line is 2 dp high with 1.5 dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.a(context, 20.0F));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // Different start and end interpolators move the line's two edges at different
                // speeds during a page change.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                // index is always below getCount here, so titles is non-null.
                titleView.setText(titles[index]);
                titleView.setTextSize(16.0f);
                titleView.setIsBold(true);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                // Tapping a title scrolls the pager to that page with animation.
                titleView.setOnClickListener(view -> {
                    uvLivePanel.setCurrentItem(index, true);
                });
                return titleView;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Keeps the selected tab in step with swipes on the pager.
        ViewPagerHelper.bind(miCenterTab, uvLivePanel.getViewPager());
    }

    private void initViewPager() {
        // Also the source for the tab strip, so it is loaded here, before initTabIndicator runs.
        titles = getResources().getStringArray(R.array.curriculum_detail_list);

        List<Fragment> list = new ArrayList<>();
        // Position 0 gives the synopsis fragment and position 1 the catalogue; this order must
        // match the titles array.
        list.add(createFragment(0));    // 内容简介
        list.add(createFragment(1));    // 目录

        pagerAdapter = new CurriculumFragmentAdapter(getSupportFragmentManager(), titles, list);
        uvLivePanel.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate them.
        uvLivePanel.setOffscreenPageLimit(list.size());
    }

    /**
     * Same rule as the branch in showCurriculumDetail that hides the buy views; change both
     * together.
     */
    private boolean hasAccess() {
        // Access means a free course (permission 0) or an unlocked one (isUnlock 1).
        // Without a detail from showCurriculumDetail there is no access.
        return curriculumDetail != null
                && (curriculumDetail.getPermission() == 0 || curriculumDetail.getIsUnlock() == 1);
    }

    /**
     * Makes the status bar transparent with light text, assigns the ImmersionBar for this activity
     * to g, and uses vwTopBar as the view sized to the status bar.
     */
    @Override
    protected void S() {
        g = ImmersionBar.with(this);
        g.transparentStatusBar()
                .statusBarView(vwTopBar)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }
    /**
     * Wraps the incoming context with ContextWrapperUtils.a before the activity attaches it, the
     * only point where the base context can be replaced.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapperUtils.a(newBase));
    }

    /**
     * super.finish only asks for the activity to finish, so the player is released right after it
     * while the activity is still alive; the release is skipped when no video ever reached
     * onPrepared.
     */
    @Override
    public void finish() {
        super.finish();
        if (videoStarted && spCurriculumPlayer != null) {
            spCurriculumPlayer.getCurrentPlayer().release();
        }
    }

    /**
     * Called once from initData; later handlers expect orientationUtils and thumbView to exist.
     */
    public void initPlayer() {
        orientationUtils = new OrientationUtils(this, spCurriculumPlayer);
        // Rotation stays off until onPrepared, so turning the device before the video loads does
        // nothing.
        orientationUtils.setEnable(false);
        thumbView = new ImageView(this);
        // Match-parent width, a fixed height from DensityUtil.a and center-crop scaling make the
        // thumbnail fill the player area.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.a(this, 210.0F));
        thumbView.setLayoutParams(lp);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The status bar is transparent (see S), so the back icon is pushed down by the status
        // bar's height to sit below it.
        int ivLayoutParamsMargin = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams mIvLayoutParams = (ViewGroup.MarginLayoutParams) ivBackup.getLayoutParams();
        mIvLayoutParams.topMargin = ivLayoutParamsMargin;

        ///设置官方视频播放器返回按钮图标
        spCurriculumPlayer.getBackButton().setImageResource(R.drawable.nbar_ic_fanhui);
        // The same icon is used for entering and for leaving fullscreen.
        spCurriculumPlayer.setEnlargeImageRes(R.mipmap.ic_full_screen);
        spCurriculumPlayer.setShrinkImageRes(R.mipmap.ic_full_screen);
        spCurriculumPlayer.setNeedChangeTitle(true);

        //回退按钮
        spCurriculumPlayer.setOnBackClickListener(v -> e0());

        // Touch gestures on, no automatic rotation and no landscape lock, fullscreen orientation
        // picked from the video size, no fullscreen animation, a lock button in fullscreen and no
        // caching while playing; the callbacks below keep orientationUtils in step with the
        // player.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(thumbView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving fullscreen returns the screen to portrait.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // First moment rotation is allowed; videoStarted stays true for the rest
                        // of the page's life.
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        videoStarted = true;
                    }
                })
                .setLockClickListener((view, lock) -> {
                    // Locking disables rotation and unlocking enables it again, which
                    // onConfigurationChanged relies on.
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(spCurriculumPlayer);

        //设置全屏按键功能
        if (spCurriculumPlayer.getFullscreenButton() != null) {
            // The player's own fullscreen button is routed to enterFullScreen so orientation is
            // handled first.
            spCurriculumPlayer.getFullscreenButton().setOnClickListener(v -> enterFullScreen());
        }
    }

    /**
     * 横屏
     */
    public void enterFullScreen() {
        // 横屏处理
        if (orientationUtils.getIsLand() != 1) {
            // Rotates to landscape first unless getIsLand already reports 1; this needs the
            // orientationUtils created in initPlayer.
            orientationUtils.resolveByClick();
        }
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        spCurriculumPlayer.startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }

    /**
     * Maps a pager position to its fragment: 0 synopsis, 1 catalogue. Any other position leaves
     * fragment null, and setArguments then throws NullPointerException.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PageCurriculumSynopsis();
                break;
            case 1:
                fragment = new PageCurriculumCatalogue();
                break;
            default:
                break;
        }
        Bundle bundle = new Bundle();
        // Both fragments receive the room id, which is null when the launching intent had none.
        bundle.putString("mVideoRoomId",mVideoRoomId);
        fragment.setArguments(bundle);


        return fragment;
    }


    @Override
    public void o1(e_2 message) {
        // Passes the retry prompt to a with two handlers: the first re-requests the detail and
        // then calls M, the second only calls M.
        a("课程信息请求失败，是否重试？", ((dialog, which) -> {
            loadCurriculumDetail();
            M();
        }), ((dialog, which) -> {
            M();
        }));
    }

    @Override
    public void onBackPressed() {
        // Runs before the fullscreen check, so pressing back from fullscreen also restores
        // portrait.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // When GSYVideoManager.backFromWindowFull(this) returns true, the press stops here and the page is not finished.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏,如果视频启动并没有暂停，就允许切换
        if (videoStarted && !paused) {
            // The two true arguments hide the action bar and the status bar when rotation enters
            // fullscreen; rotations before onPrepared or while paused are ignored.
            spCurriculumPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        if (spCurriculumPlayer != null) {
            // Player resources are freed before super.onDestroy, and the rotation listener is
            // released after it.
            spCurriculumPlayer.clearThumbImageView();
            spCurriculumPlayer.releaseResources();
        }
        // Given UICurriculumDetail.class, the type this page publishes once from
        // showCurriculumDetail.
        EventBusManager.getInstance().removeStickyEvent(UICurriculumDetail.class);
        super.onDestroy();
        // Null when initPlayer never ran.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Runs on the main thread. An empty event with a cover URL loads the cover. An empty event
     * with no cover, or a non-empty event, goes to the access check. For a free or unlocked course
     * (permission 0 or isUnlock 1) it blanks the thumbnail and sets the player's null state to
     * true. For any other course, or with no detail yet, it sets the null state to false and loads
     * coverUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClassNull(EventClassNull event) {
        if (event != null) {
            if (event.isEmpty() && !TextUtils.isEmpty(coverUrl)) {
                GlideArms.with(PageCurriculum.this).load(coverUrl)
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic)
                        .into(thumbView);
            } else {
                // hasAccess is false until a detail loads. With access the thumbnail is blanked and any
                // pending image load cleared. Setting the null image after clear keeps a late load
                // from showing.
                if (hasAccess()) {
                    thumbView.setBackgroundColor(ContextCompat.getColor(this, R.color.f5_bg_color));
                    GlideArms.with(PageCurriculum.this).clear(thumbView);
                    thumbView.setImageDrawable(null);
                    spCurriculumPlayer.setNullState(true);
                    // Both access branches make ivBackup visible again, undoing the hide done by
                    // updateBuyViewsVisibility(true).
                    ivBackup.setVisibility(View.VISIBLE);
                } else {
                    spCurriculumPlayer.setNullState(false);
                    ivBackup.setVisibility(View.VISIBLE);
                    GlideArms.with(PageCurriculum.this).load(coverUrl)
                            .placeholder(R.drawable.bg_defaultpic)
                            .error(R.drawable.bg_defaultpic)
                            .into(thumbView);
                }
            }
        }
    }

    /**
     * The default EventBus mode delivers this on the posting thread. It only reloads the detail;
     * once a detail has arrived, firstLoad is false, so no second sticky post follows.
     */
    @Subscribe
    public void onEventCurriculumRefresh(EventCurriculumRefresh event) {
        loadCurriculumDetail();
    }

    @Override
    protected void onPause() {
        // Pauses the video before the base pause; paused is set after it, so rotation handling
        // stops until onResume.
        spCurriculumPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }


    /**
     * The default thread mode runs this on the posting thread and it changes views, so the event
     * has to be posted from the main thread. Example: the first item with a URL only sets the
     * player up without starting it, and every later item starts playback at once. An item with an
     * empty playUrl changes nothing.
     */
    @Subscribe
    public void onPlayEvent(UIClassItem uiClassItem) {
        if (uiClassItem != null) {
            if (!TextUtils.isEmpty(uiClassItem.getPlayUrl())) {
                playUrl = uiClassItem.getPlayUrl(); //事件流返回的url
                // An empty item image keeps the previous cover, so a later onEventClassNull
                // keeps the thumbnail as it is.
                if (!TextUtils.isEmpty(uiClassItem.getImg())) {
                    coverUrl = uiClassItem.getImg();
                }
                if (!TextUtils.isEmpty(playUrl)) {
                    spCurriculumPlayer.setNeedChangeTitle(false);
                    spCurriculumPlayer.changeUiToNormal();
                    // The second argument true asks the player to cache while playing for this
                    // URL; the title is left empty.
                    spCurriculumPlayer.setUp(playUrl, true, "");
                    if (firstPlay) {
                        firstPlay = false;
                    } else {
                        spCurriculumPlayer.startPlayLogic();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // false resumes without seeking; it runs before super.onResume, mirroring the order in
        // onPause.
        spCurriculumPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
        if (!firstResume) {
            // The UI is reset only for an idle player, a hidden buy button and a hidden not-live
            // state. Otherwise the current player screen is kept.
            if (spCurriculumPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL
                    && btnGoBuy.getVisibility() == View.GONE
                    && spCurriculumPlayer.isNotLiveHidden()) {
                spCurriculumPlayer.setNeedChangeTitle(false);
                spCurriculumPlayer.changeUiToNormal();
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills this page's dependencies through the curriculum component, with a module
        // built on this page; the user presenter is created by hand from the app component's
        // repository manager and error handler.
        CurriculumComponentBuilder.builder().appComponent(appComponent).curriculumModule(new CurriculumModule(this)).build().inject(this);
        userPresenter = new UserPresenter(new UserModel(ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()),
                this, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that holds every @BindView view above.
        return R.layout.activity_page_curriculum;
    }

    /**
     * Both this and isShowStatusBar return true and are passed to startWindowFullscreen in
     * enterFullScreen.
     */
    public boolean isShowActionBar() {
        return true;
    }
    public boolean isShowStatusBar() {
        return true;
    }

    /**
     * true (free or unlocked course) hides the tip, buy icon, back icon and drop view, and false
     * shows all four. Example: permission 1 with isUnlock 0 passes false, so all four show.
     */
    private void updateBuyViewsVisibility(boolean union) {
        tvCurriculumTip.setVisibility(union ? View.GONE : View.VISIBLE);
        qbBuyBtn.setVisibility(union ? View.GONE : View.VISIBLE);
        ivBackup.setVisibility(union ? View.GONE : View.VISIBLE);
        vwDropView.setVisibility(union ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The detail request goes out first, the player is set up next, and the tab pager waits
        // until the main queue is idle.
        loadCurriculumDetail();
        initPlayer();

        // Returning false removes the idle handler after one run, so the pager and tabs are built
        // exactly once, in that order.
        Looper.myQueue().addIdleHandler(() -> {
            initViewPager();
            initTabIndicator();
            return false;
        });

        trackCurriculumView();
        // Throttled to the first click per 500 ms and disposed with the page lifecycle; e0 runs on
        // each accepted click.
        RxView.clicks(ivBackup)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) PageCurriculum.this)).subscribe(o -> e0());

        // “去购买”按钮
        RxView.clicks(btnGoBuy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) PageCurriculum.this)).subscribe(o -> {
            // When T() is true the mall page opens; otherwise h receives LOGIN_BACK.
            if (T()) {
                openMallProduct(mCurriculumId, productCategoryId);
            } else {
                h("LOGIN_BACK");
            }
        });
    }

    private void openMallProduct(String productId, String categoryId) {
        // With no category there is no navigation, so the click does nothing until a detail with a
        // category has arrived.
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }
        ParameterEntity parameterEntity = new ParameterEntity();
        parameterEntity.setIsAppendToken(1);
        parameterEntity.setHaveQuestion(true);
        // The Uri builder encodes productId as id and categoryId as type in the query string.
        parameterEntity.setUrl(Uri.parse("https://shop.example/mall/product_info").buildUpon()
                .appendQueryParameter("id", productId)
                .appendQueryParameter("type", categoryId)
                .build()
                .toString());
        // Opened through ActionNavigator as an h5 page, with the token flag set to 1 and
        // haveQuestion true.
        ActionNavigator.navigate(PageCurriculum.this, "h5", 0, parameterEntity, false);
    }

    @Override
    public void showCurriculumDetail(UICurriculumDetail curriculum) {
        // Stored even when null, so a null result removes access in hasAccess.
        this.curriculumDetail = curriculum;
        if (curriculum != null) {

            // Posted sticky only for the first non-null detail, so reloads from refresh events or
            // the retry do not post it again.
            if (firstLoad) {
                firstLoad = false;
                EventBusManager.getInstance().postSticky(curriculum);
            }
            productCategoryId = curriculum.getProductCategoryId();
            // Buy button cases: permission 0 hides it; otherwise isUnlock 1 hides it, isUnlock 0
            // enables and shows it, and any other isUnlock value leaves it as it was.
            if (curriculum.getPermission() == 0) {
                btnGoBuy.setVisibility(View.GONE);
            } else {
                if (curriculum.getIsUnlock() == 1) {
                    btnGoBuy.setVisibility(View.GONE);
                } else if (curriculum.getIsUnlock() == 0) {
                    btnGoBuy.setEnabled(true);
                    btnGoBuy.setVisibility(View.VISIBLE);
                }
            }
            // An empty image keeps the cover from an earlier detail or play event.
            if (!TextUtils.isEmpty(curriculum.getImg())) {
                coverUrl = curriculum.getImg();
            }
            // Buy views are hidden for permission 0 or isUnlock 1 and shown in every other case,
            // including isUnlock values other than 0 and 1.
            if (curriculum.getPermission() == 0) {
                updateBuyViewsVisibility(true);
            } else {
                if (curriculum.getIsUnlock() == 1) {
                    updateBuyViewsVisibility(true);
                } else {
                    updateBuyViewsVisibility(false);
                }
            }
        } else {
            // With no detail, only the back icon is forced visible; the buy button and the other
            // views keep their state.
            ivBackup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * From here on the contract callbacks carry no logic of their own: each passes this page, plus
     * its argument if it has one, to a static method of UserViewDispatcher, CurriculumViewHelper
     * or c_2, so behavior changes belong in those classes.
     */
    @Override
    public void A() {
        UserViewDispatcher.e(this);
    }

    @Override
    public void A0(e_2 message) {
        CurriculumViewHelper.w(this, message);
    }

    @Override
    public void B() {
        UserViewDispatcher.h(this);
    }

    @Override
    public void B0(e_2 message) {
        UserViewDispatcher.k(this, message);
    }

    @Override
    public void C0(e_2 message) {
        UserViewDispatcher.u(this, message);
    }

    @Override
    public void D(e_2 message) {
        UserViewDispatcher.D(this, message);
    }

    @Override
    public void D0(e_2 message) {
        CurriculumViewHelper.n(this, message);
    }

    @Override
    public void F() {
        UserViewDispatcher.i(this);
    }

    @Override
    public void G() {
        UserViewDispatcher.l(this);
    }

    @Override
    public void G0(e_2 message) {
        UserViewDispatcher.j(this, message);
    }

    @Override
    public void H() {
        CurriculumViewHelper.d(this);
    }

    @Override
    public void H0(e_2 message) {
        UserViewDispatcher.q(this, message);
    }

    @Override
    public void I0(e_2 message) {
        CurriculumViewHelper.t(this, message);
    }

    @Override
    public void K0(e_2 message) {
        UserViewDispatcher.e(this, message);
    }

    @Override
    public void L0(e_2 message) {
        UserViewDispatcher.i(this, message);
    }


    @Override
    public void O0(e_2 message) {
        UserViewDispatcher.w(this, message);
    }

    @Override
    public void P0(e_2 message) {
        CurriculumViewHelper.p(this, message);
    }

    @Override
    public void Q0(e_2 message) {
        UserViewDispatcher.n(this, message);
    }

    @Override
    public void R0(e_2 message) {
        UserViewDispatcher.A(this, message);
    }

    @Override
    public void S0(e_2 message) {
        UserViewDispatcher.t(this, message);
    }

    @Override
    public void T0(e_2 message) {
        UserViewDispatcher.o(this, message);
    }

    @Override
    public void U0(e_2 message) {
        UserViewDispatcher.x(this, message);
    }

    @Override
    public void W0(e_2 message) {
        CurriculumViewHelper.k(this, message);
    }

    @Override
    public void X0(e_2 message) {
        UserViewDispatcher.h(this, message);
    }

    @Override
    public void Z0(e_2 message) {
        UserViewDispatcher.g(this, message);
    }
    /**
     * The no-argument a, b and c go to c_2, as do the Intent and String overloads of a below.
     */
    @Override
    public void a() {
        c_2.b(this);
    }

    /**
     * The a overloads differ only by parameter type and are resolved at compile time by the
     * argument's static type; a plain null argument would match several of them and not compile.
     */
    @Override
    public void a(int count) {
        CurriculumViewHelper.b(this, count);
    }

    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    /**
     * Adviser, video, jump query, live, photo live and topic info go to CurriculumViewHelper,
     * while login, message count, service info, user info and the boolean go to
     * UserViewDispatcher.
     */
    @Override
    public void a(UICodeLogin codeLogin) {
        UserViewDispatcher.a(this, codeLogin);
    }

    @Override
    public void a(UIAdviserInfo info) {
        CurriculumViewHelper.a(this, info);
    }

    @Override
    public void a(UIInvestVideo investVideo) {
        CurriculumViewHelper.a(this, investVideo);
    }

    @Override
    public void a(UIJumpQuery jumpQuery) {
        CurriculumViewHelper.a(this, jumpQuery);
    }

    @Override
    public void a(UILiveDetail liveDetail) {
        CurriculumViewHelper.a(this, liveDetail);
    }

    @Override
    public void a(UILiveInfo liveInfo) {
        CurriculumViewHelper.a(this, liveInfo);
    }

    @Override
    public void a(UIMessageCount count) {
        UserViewDispatcher.a(this, count);
    }

    @Override
    public void a(UIPhotoLiveInfo livePhotoInfo) {
        CurriculumViewHelper.a(this, livePhotoInfo);
    }

    @Override
    public void a(UIServiceInfo serviceInfo) {
        UserViewDispatcher.a(this, serviceInfo);
    }

    @Override
    public void a(UITopic topic) {
        CurriculumViewHelper.a(this, topic);
    }

    @Override
    public void a(UIUserInfo userInfo) {
        UserViewDispatcher.a(this, userInfo);
    }

    @Override
    public void a(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void a(boolean hasPwd) {
        UserViewDispatcher.a(this, hasPwd);
    }

    @Override
    public void a0(e_2 message) {
        CurriculumViewHelper.g(this, message);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    /**
     * b(int) and a(int) both reach CurriculumViewHelper, but through its a and b methods
     * respectively, so the two are not interchangeable.
     */
    @Override
    public void b(int flag) {
        CurriculumViewHelper.a(this, flag);
    }

    @Override
    public void b(UICodeLogin codeLogin) {
        UserViewDispatcher.b(this, codeLogin);
    }

    /**
     * b(String) goes to UserViewDispatcher, while c(String) and d(String) go to
     * CurriculumViewHelper.
     */
    @Override
    public void b(String cash) {
        UserViewDispatcher.a(this, cash);
    }

    @Override
    public void b0(e_2 message) {
        UserViewDispatcher.b(this, message);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void c(UICodeLogin codeLogin) {
        UserViewDispatcher.c(this, codeLogin);
    }

    @Override
    public void c(String message) {
        CurriculumViewHelper.a(this, message);
    }

    @Override
    public void c0(e_2 message) {
        UserViewDispatcher.v(this, message);
    }

    @Override
    public void c1(e_2 message) {
        UserViewDispatcher.E(this, message);
    }

    @Override
    public void d(UICodeLogin codeLogin) {
        UserViewDispatcher.d(this, codeLogin);
    }

    @Override
    public void d(String content) {
        CurriculumViewHelper.b(this, content);
    }

    @Override
    public void d0(e_2 message) {
        UserViewDispatcher.y(this, message);
    }

    @Override
    public void d1(e_2 message) {
        CurriculumViewHelper.l(this, message);
    }

    @Override
    public void e0(e_2 message) {
        CurriculumViewHelper.c(this, message);
    }

    @Override
    public void e1(e_2 message) {
        UserViewDispatcher.s(this, message);
    }

    @Override
    public void f0(e_2 message) {
        UserViewDispatcher.B(this, message);
    }

    @Override
    public void f1(e_2 message) {
        CurriculumViewHelper.i(this, message);
    }

    @Override
    public void g0(e_2 message) {
        UserViewDispatcher.c(this, message);
    }

    @Override
    public void h1(e_2 message) {
        CurriculumViewHelper.o(this, message);
    }

    @Override
    public void i() {
        CurriculumViewHelper.g(this);
    }

    @Override
    public void i0(e_2 message) {
        UserViewDispatcher.d(this, message);
    }


    @Override
    public void i1(e_2 message) {
        CurriculumViewHelper.v(this, message);
    }

    @Override
    public void j() {
        CurriculumViewHelper.f(this);
    }

    @Override
    public void j0(e_2 message) {
        UserViewDispatcher.r(this, message);
    }

    @Override
    public void j1(e_2 message) {
        CurriculumViewHelper.s(this, message);
    }

    @Override
    public void k() {
        UserViewDispatcher.c(this);
    }

    @Override
    public void k0(e_2 message) {
        UserViewDispatcher.C(this, message);
    }

    @Override
    public void k1(e_2 message) {
        CurriculumViewHelper.b(this, message);
    }

    /**
     * List and BasePage results are routed by element type: search, refund, message, hot search,
     * order and feedback data go to UserViewDispatcher; curriculum, curriculum type, class item,
     * talk, intelligence, live and purchased-course data go to CurriculumViewHelper.
     */
    @Override
    public void l(BasePage<List<UISearchEntity>> searchEntityBasePage) {
        UserViewDispatcher.b(this, searchEntityBasePage);
    }

    @Override
    public void l0(e_2 message) {
        CurriculumViewHelper.a(this, message);
    }

    @Override
    public void l1(e_2 message) {
        UserViewDispatcher.z(this, message);
    }

    @Override
    public void m() {
        UserViewDispatcher.d(this);
    }

    @Override
    public void m1(e_2 message) {
        CurriculumViewHelper.d(this, message);
    }

    @Override
    public void n() {
        UserViewDispatcher.j(this);
    }

    @Override
    public void n(List<UIRefund> list) {
        UserViewDispatcher.b(this, list);
    }

    @Override
    public void n0(e_2 message) {
        CurriculumViewHelper.q(this, message);
    }


    @Override
    public void n1(e_2 message) {
        CurriculumViewHelper.j(this, message);
    }

    @Override
    public void o() {
        CurriculumViewHelper.e(this);
    }

    @Override
    public void o(BasePage<List<UIUserBuyCurriculum>> basePage) {
        CurriculumViewHelper.e(this, basePage);
    }

    @Override
    public void o(List<UIRefundOrder> list) {
        UserViewDispatcher.e(this, list);
    }

    @Override
    public void p() {
        UserViewDispatcher.g(this);
    }

    @Override
    public void p(List<LiveMsgBean> dataList) {
        CurriculumViewHelper.b(this, dataList);
    }

    @Override
    public void p0(e_2 message) {
        UserViewDispatcher.p(this, message);
    }

    @Override
    public void p1(e_2 message) {
        UserViewDispatcher.l(this, message);
    }

    @Override
    public void q() {
        CurriculumViewHelper.b(this);
    }

    @Override
    public void q(List<UICurriculumType> curriculumTypeList) {
        CurriculumViewHelper.a(this, curriculumTypeList);
    }

    @Override
    public void q0(e_2 message) {
        CurriculumViewHelper.h(this, message);
    }

    @Override
    public void q1(e_2 message) {
        CurriculumViewHelper.u(this, message);
    }

    @Override
    public void r() {
        CurriculumViewHelper.a(this);
    }

    /**
     * Only forwards the page of class items; playback setup happens only through the UIClassItem
     * event in onPlayEvent.
     */
    @Override
    public void r(BasePage<List<UIClassItem>> classItemBasePage) {
        CurriculumViewHelper.b(this, classItemBasePage);
    }

    @Override
    public void r0(e_2 message) {
        CurriculumViewHelper.A(this, message);
    }

    @Override
    public void r1(e_2 message) {
        CurriculumViewHelper.y(this, message);
    }

    /**
     * Intelligence pages reach CurriculumViewHelper here, while onIntelligenceListLoaded below
     * runs both contracts' defaults.
     */
    @Override
    public void s(BasePage<List<UIIntelligence>> listBasePage) {
        CurriculumViewHelper.c(this, listBasePage);
    }

    @Override
    public void w(List<UIRefundProduct> list) {
        UserViewDispatcher.f(this, list);
    }

    @Override
    public void s0(e_2 message) {
        UserViewDispatcher.a(this, message);
    }

    @Override
    public void s1(e_2 message) {
        CurriculumViewHelper.z(this, message);
    }

    @Override
    public void t(BasePage<List<UITalkInfo>> listBasePage) {
        CurriculumViewHelper.d(this, listBasePage);
    }

    @Override
    public void t(List<UIFeedback> list) {
        UserViewDispatcher.a(this, list);
    }

    @Override
    public void t0(e_2 message) {
        CurriculumViewHelper.f(this, message);
    }

    @Override
    public void t1(e_2 message) {
        CurriculumViewHelper.x(this, message);
    }

    @Override
    public void u() {
        UserViewDispatcher.f(this);
    }

    @Override
    public void u(BasePage<List<UIMessage>> listBasePage) {
        UserViewDispatcher.a(this, listBasePage);
    }

    @Override
    public void u0(e_2 message) {
        CurriculumViewHelper.m(this, message);
    }


    @Override
    public void u1(e_2 message) {
        UserViewDispatcher.m(this, message);
    }

    @Override
    public void v() {
        UserViewDispatcher.m(this);
    }

    @Override
    public void v(BasePage<List<UICurriculum>> listBasePage) {
        CurriculumViewHelper.a(this, listBasePage);
    }

    @Override
    public void v(List<UIHotSearchEntity> hotSearchList) {
        UserViewDispatcher.g(this, hotSearchList);
    }

    @Override
    public void v0(e_2 message) {
        CurriculumViewHelper.r(this, message);
    }

    @Override
    public void w() {
        UserViewDispatcher.b(this);
    }

    @Override
    public void x(List<UIOrderInfo> newOrderList) {
        UserViewDispatcher.c(this, newOrderList);
    }

    @Override
    public void x() {
        UserViewDispatcher.a(this);
    }

    @Override
    public void y(List<UILiveVideo> liveVideoList) {
        CurriculumViewHelper.c(this, liveVideoList);
    }

    @Override
    public void y() {
        UserViewDispatcher.k(this);
    }

    @Override
    public void z(List<UIOrderRefund> uiOrderRefunds) {
        UserViewDispatcher.d(this, uiOrderRefunds);
    }

    @Override
    public void z() {
        CurriculumViewHelper.c(this);
    }

    @Override
    public void z0(e_2 message) {
        UserViewDispatcher.f(this, message);
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onCancelLikeSuccess(int arg0) {
        // The curriculum default runs first, then the user default; if the first throws, the
        // second is skipped.
        CurriculumContract.CurriculumView.super.onCancelLikeSuccess(arg0);
        UserContract.UserView.super.onCancelLikeSuccess(arg0);
    }

    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onCountError(arg0);
        UserContract.UserView.super.onCountError(arg0);
    }

    @Override
    public void onDataCleared() {
        CurriculumContract.CurriculumView.super.onDataCleared();
        UserContract.UserView.super.onDataCleared();
    }

    @Override
    public void onDataLoaded() {
        CurriculumContract.CurriculumView.super.onDataLoaded();
        UserContract.UserView.super.onDataLoaded();
    }

    @Override
    public void onDeleteError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDeleteError(arg0);
        UserContract.UserView.super.onDeleteError(arg0);
    }

    @Override
    public void onDetailError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDetailError(arg0);
        UserContract.UserView.super.onDetailError(arg0);
    }

    @Override
    public void onIntelligenceListLoaded(com.jess.arms.base.BasePage<java.util.List<com.rentetia.fortune.mvp.model.entity.UIIntelligence>> arg0) {
        CurriculumContract.CurriculumView.super.onIntelligenceListLoaded(arg0);
        UserContract.UserView.super.onIntelligenceListLoaded(arg0);
    }

    @Override
    public void onLikeSuccess(int arg0) {
        CurriculumContract.CurriculumView.super.onLikeSuccess(arg0);
        UserContract.UserView.super.onLikeSuccess(arg0);
    }

    @Override
    public void onLiveMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onLiveMessageError(arg0);
        UserContract.UserView.super.onLiveMessageError(arg0);
    }

    @Override
    public void onMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onMessageError(arg0);
        UserContract.UserView.super.onMessageError(arg0);
    }

    /**
     * onQueryError, onRateError and onSubmitError take com.jess.arms.http.ErrorMessage rather than
     * e_2, matching the defaults they override.
     */
    @Override
    public void onQueryError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onQueryError(arg0);
        UserContract.UserView.super.onQueryError(arg0);
    }

    @Override
    public void onRateError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onRateError(arg0);
        UserContract.UserView.super.onRateError(arg0);
    }

    @Override
    public void onSubmitError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void onUpdateError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onUpdateError(arg0);
        UserContract.UserView.super.onUpdateError(arg0);
    }

    /**
     * This page shows no banners itself; both defaults receive the same list object in turn.
     */
    @Override
    public void showBanners(java.util.List<com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity> arg0) {
        CurriculumContract.CurriculumView.super.showBanners(arg0);
        UserContract.UserView.super.showBanners(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        // Both defaults receive the same e_2 object, curriculum first.
        CurriculumContract.CurriculumView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }
}
