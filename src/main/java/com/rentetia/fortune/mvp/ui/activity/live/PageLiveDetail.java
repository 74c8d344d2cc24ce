/*
 * Runs the detail page of one live room, identified by mLiveRoomId. reloadLive sends an initial
 * info request, and the initial response builds the tab pages and may start the live stream. While
 * the activity is resumed, a poll loop through l_2 sends a refresh request 5 s after onResume and
 * then every 10 s. EventBus events fill liveState, liveInfo and videoInfo, and updatePlayerState
 * combines them to choose between the live play list, the cover image and a single video whose url
 * comes back through showShareUrl. initData fixes the setup order: k_3, then the pager adapter,
 * then the player, and only then the first request.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.countdown.CountdownView;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.AppManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.DaggerCurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.entity.EventLiveInfo;
import com.rentetia.fortune.mvp.model.entity.EventLiveState;
import com.rentetia.fortune.mvp.model.entity.EventLoadMore;
import com.rentetia.fortune.mvp.model.entity.EventRefreshLive;
import com.rentetia.fortune.mvp.model.entity.EventVideo;
import com.rentetia.fortune.mvp.model.entity.SwitchVideoModel;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageInteractionLive;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PagePrevious;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageSynopsis;
import com.rentetia.fortune.mvp.ui.adapter.TabPagerAdapter;
import com.rentetia.fortune.mvp.ui.widget.UIGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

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

@Route(path = "/live/liveDetail")
public class PageLiveDetail extends MvpActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView {

    //轮询刷新直播信息的消息
    private static final int MSG_REFRESH = AppManager.k();

    /**
     * 播放器已准备好，{@link #finish()}时手动释放播放器源
     */
    private boolean isVideoStarted;

    /**
     * Set in onPause and cleared in onResume; onConfigurationChanged passes rotation to the player
     * only while this is false.
     */
    private boolean isPaused;

    /**
     * Created in initPlayer with rotation off. onPrepared turns rotation on and the lock button
     * toggles it, so the screen follows the device only after a video is prepared and while it is
     * not locked.
     */
    private OrientationUtils orientationUtils;

    @BindView(R.id.cl_content_view)
    CoordinatorLayout clContentView;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;
    @BindView(R.id.ll_content_data)
    LinearLayout llContentData;
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.uv_live_panel)
    UltraViewPager uvLivePanel;

    /**
     * Sent as "id" in every live info request and given to each tab fragment as the "mLiveRoomId"
     * argument.
     */
    @Autowired
    String mLiveRoomId;
    /**
     * Any value other than -1, 0 and 1 makes updatePlayerState call playVideo directly; -1 blocks
     * updatePlayerState until an EventLiveState arrives.
     */
    private int liveStatus = -1;//默认-1 0未开始
    /**
     * showLiveInfo reads this to decide whether a response rebuilds the pages (1) or is only
     * forwarded as EventLoadMore (0).
     */
    private int requestType;//1为进入页面的初始请求 0为轮询请求

    /**
     * Server date from the last response, sent back as "udate"; reloadLive clears it so that an
     * initial request sends an empty udate.
     */
    private String liveDate;

    @BindView(R.id.gsy_live_player)
    UIGSYVideoPlayer gsyLivePlayer;

    /**
     * Built in initPlayer as the player's thumbnail, 210 dp high; it shows the room cover or the
     * video image.
     */
    private ImageView coverImage;
    private String coverUrl;
    /**
     * Set from showShareUrl or from the first entry of the live play list.
     */
    private String playUrl;

    /**
     * Rebuilt by setupViewPager with three pages for a live room and two otherwise; showLiveInfo
     * compares its size with the polled state to notice a change.
     */
    private List<BaseFragment> fragments;
    private String[] tabTitles;
    private TabPagerAdapter pagerAdapter;

    /**
     * Used both for the first 5 s delay in onResume and for each 10 s repost in a(Message).
     */
    private Runnable refreshRunnable = () -> l_2.sendEmptyMessage(MSG_REFRESH);


    @Override
    protected void S() {
        // Makes the status bar transparent with light text and uses vwTopBar as the status bar
        // spacer.
        g = ImmersionBar.with(this);
        g.transparentStatusBar().statusBarView(vwTopBar).statusBarDarkFont(false, 0.2f).init();
    }

    @BindView(R.id.cv_live_start)
    CountdownView cvLiveStart;
    @BindView(R.id.ll_not_start_panel)
    LinearLayout llNotStartPanel;

    /**
     * The last EventLiveState received; playLiveInfo also reads it when the live room has no play
     * urls.
     */
    private EventLiveState liveState;

    /**
     * Restarts as an initial request. Clearing liveDate sends an empty udate, and requestType 1
     * makes showLiveInfo rebuild the pages. Called from initData, from onReload, on
     * EventRefreshLive, and when a poll finds the wrong page count.
     */
    public void reloadLive() {
        liveDate = null;
        requestType = 1;
        requestLiveInfo(requestType);
    }

    /**
     * The init flag is passed as given (1 initial, 0 poll), and the version fields are fixed. The
     * built map goes to e.loadLiveInfo as one string.
     */
    private void requestLiveInfo(int init) {
        StringMapper mapper = new StringMapper();
        mapper.put("utoken", UserUtils.getToken());
        mapper.put("id", mLiveRoomId);
        mapper.put("vnm", "");
        mapper.put("v", "1");
        mapper.put("init", init);
        // The "udate" key is always sent; a null or empty liveDate becomes "".
        if (TextUtils.isEmpty(liveDate)) {
            mapper.put("udate", "");
        } else {
            mapper.put("udate", liveDate);
        }
        e.loadLiveInfo(mapper.toString());
    }

    @Subscribe
    public void onEventRefreshLive(EventRefreshLive event) {
        reloadLive();
    }

    @Subscribe
    public void onEventLiveState(EventLiveState state) {
        liveState = state;
        applyLiveState();
    }

    /**
     * Kept only until updatePlayerState uses it once.
     */
    @Subscribe
    public void onEventUILiveInfo(UILiveInfo liveInfo) {
        this.liveInfo = liveInfo;
        updatePlayerState();
    }

    private UILiveInfo liveInfo;

    private void applyLiveState() {
        // A null state is ignored, so liveStatus stays -1 and playback stays blocked.
        if (liveState != null) {
            liveStatus = liveState.getLiveState();
            coverUrl = liveState.getLiveImageUrl();
            updateNotStartPanel(liveState.getResponses());
            updatePlayerState();
        }
    }

    /**
     * The null check returns early while the bound views are missing. Status 0 shows the panel and
     * the countdown to the first response's start; any other status hides the panel and stops the
     * countdown.
     */
    private void updateNotStartPanel(List<UILiveDetail.ResponsesBean> beans) {
        if (llNotStartPanel != null) {
            if (liveStatus != 0) {
                llNotStartPanel.setVisibility(View.GONE);
                cvLiveStart.stop();
            } else {
                llNotStartPanel.setVisibility(View.VISIBLE);
                gsyLivePlayer.setNotLiveState(false);
                if (ListUtils.isNotEmpty(beans)) {
                    UILiveDetail.ResponsesBean bean = beans.get(0);
                    if (!TextUtils.isEmpty(bean.getId())) {
                        // Start stamp minus server now stamp, e.g. 1,000,000 − 940,000 = 60,000,
                        // in whatever unit the stamps use; using the server's now keeps the device
                        // clock out of it.
                        long time = bean.getStratStamp() - bean.getNowStamp();
                        // A start that has already passed leaves the countdown unstarted while the
                        // panel stays visible.
                        if (time > 0) {
                            cvLiveStart.start(time);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onLiveInfoBean(EventVideo videoInfo) {
        this.videoInfo = videoInfo;
        updatePlayerState();
    }

    private EventVideo videoInfo;

    /**
     * A pending liveInfo has priority and is played once, then cleared so later events do not
     * replay it. Otherwise the status decides: 0 shows the cover and plays the video only if it
     * was touched, 1 plays only if touched, and any other status plays at once.
     */
    private void updatePlayerState() {
        // Nothing happens until the status is known and at least one of the two inputs has
        // arrived.
        if (liveStatus == -1 || (videoInfo == null && liveInfo == null)){
            return;
        }
        if (liveInfo != null) {
            playLiveInfo(liveInfo);
            liveInfo = null;
            return;
        }

        switch (liveStatus) {
            case 0:
                loadCoverImage();
                if (videoInfo != null && videoInfo.isTouch()){
                    playVideo();
                }
                break;
            case 1:
                if (videoInfo != null && videoInfo.isTouch()) {
                    playVideo();
                }
                break;
            default:
                playVideo();
                break;
        }
    }

    /**
     * Reached only with videoInfo non-null: updatePlayerState returns when both inputs are null
     * and handles a non-null liveInfo first.
     */
    private void playVideo() {
        // A video id of 0 gives an empty player on a plain background with no image. Otherwise the
        // share url is requested, and showShareUrl sets the player up with it.
        if (videoInfo.getVideoId() != 0) {
            gsyLivePlayer.setNullState(false);
            gsyLivePlayer.setNeedChangeTitle(false);
            e.loadShareUrl(StringMapper.a("id", videoInfo.getVideoId()).put("utoken", UserUtils.getToken()).toString());
            if (!TextUtils.isEmpty(videoInfo.getmVideoImg())) {
                GlideArms.with(this)
                        .load(videoInfo.getmVideoImg())
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic)
                        .into(coverImage);
            }
        } else {
            coverImage.setBackgroundColor(ContextCompat.getColor(this, R.color.f5_bg_color));
            coverImage.setImageDrawable(null);
            gsyLivePlayer.setNullState(true);
            gsyLivePlayer.setNeedChangeTitle(true);
        }
    }

    /**
     * An empty coverUrl leaves whatever image the thumbnail already shows.
     */
    private void loadCoverImage() {
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideArms.with(this)
                    .load(coverUrl)
                    .placeholder(R.drawable.bg_defaultpic)
                    .error(R.drawable.bg_defaultpic)
                    .into(coverImage);
        }
    }

    @Override
    public void onRequestError(e_2 error) {
        b(error.b(), 3);
    }

    @Override
    public void finish() {
        // The player source is released only if onPrepared ran; otherwise nothing was started to
        // release.
        super.finish();
        if (isVideoStarted && gsyLivePlayer != null) {
            gsyLivePlayer.getCurrentPlayer().release();
        }
    }

    /**
     * Builds the cover thumbnail and sets up the player's options and callbacks; it must run
     * before any playback call, because those calls use coverImage and orientationUtils. The back
     * button calls e0().
     */
    public void initPlayer() {

        orientationUtils = new OrientationUtils(this, gsyLivePlayer);

        // Rotation stays off until onPrepared.
        orientationUtils.setEnable(false);
        coverImage = new ImageView(this);
        coverImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 210.0f)));
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        gsyLivePlayer.getBackButton().setImageResource(R.drawable.nbar_ic_fanhui);
        gsyLivePlayer.setEnlargeImageRes(R.mipmap.ic_full_screen);
        gsyLivePlayer.setShrinkImageRes(R.mipmap.ic_full_screen);
        gsyLivePlayer.setOnBackClickListener(v -> e0());

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(coverImage)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPlayError(String s, Object... objects) {
                        super.onPlayError(s, objects);
                        timber.log.Timber.e("onPlayError url = " + s);
                    }

                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        // Leaving fullscreen turns the screen back to portrait.
                        super.onQuitFullscreen(s, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String s, Object... objects) {
                        // Turning rotation on here, and marking the video started, lets
                        // onConfigurationChanged and finish act only once a source is ready.
                        super.onPrepared(s, objects);
                        orientationUtils.setEnable(true);
                        isVideoStarted = true;
                    }
                })
                .setLockClickListener((view, b) -> {
                    // A locked player (b true) disables rotation, and unlocking enables it again.
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!b);
                    }
                }).build(gsyLivePlayer);

        // The player may have no fullscreen button, so the click handler is attached only when one
        // exists.
        if (gsyLivePlayer.getFullscreenButton() != null) {
            gsyLivePlayer.getFullscreenButton().setOnClickListener(v -> enterFullscreen());
        }
    }

    /**
     * Rotates to landscape only when getIsLand() is not 1, then opens window fullscreen with the
     * action bar and status bar flags, both fixed at true.
     */
    public void enterFullscreen() {
        //直接横屏
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        gsyLivePlayer.startWindowFullscreen(PageLiveDetail.this, isActionBarEnabled(), isStatusBarEnabled());
    }

    @Override
    public void onBackPressed() {
        // Return to portrait first. If GSYVideoManager.backFromWindowFull(this) returns true, the press is consumed and the
        // activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // A true result is the press used to leave window fullscreen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isVideoStarted && !isPaused) {
            gsyLivePlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        // The thumbnail and player resources are released before super.onDestroy, and the
        // orientation listener after it.
        if (gsyLivePlayer != null) {
            gsyLivePlayer.clearThumbImageView();
            gsyLivePlayer.releaseResources();
        }
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        gsyLivePlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
        // Clearing everything queued on l_2 stops the poll loop, including a pending
        // refreshRunnable, until onResume starts it again.
        l_2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        gsyLivePlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
        // The first poll comes 5 s after resume, and a(Message) posts each later one.
        l_2.postDelayed(refreshRunnable, 1000 * 5);
    }

    /**
     * Each MSG_REFRESH sends a poll request (init 0) and schedules the next one 10 s later. For
     * example, a resume at 0 s gives polls at 5 s, 15 s, 25 s and so on. Every message returns
     * true.
     */
    @Override
    public boolean a(Message message) {
        if (message.what == MSG_REFRESH) {
            requestType = 0;
            requestLiveInfo(requestType);
            l_2.postDelayed(refreshRunnable, 10000L);
        }
        return true;
    }

    public boolean isActionBarEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void showListError(e_2 error) {
        k_3.showCallback(ErrorCallback.class);
    }

    /**
     * Selects the first page before building the indicator, so the indicator's initial index 0
     * matches the pager.
     */
    private void setupPages(boolean isLive) {
        setupViewPager(isLive);
        uvLivePanel.setCurrentItem(0);
        initTabIndicator();
    }

    /**
     * Passed to a(clContentView, ...) in initData as the retry action: it shows the loading
     * callback, then starts over.
     */
    public void onReload(View v) {
        k_3.showCallback(LoadingCallback.class);
        reloadLive();
    }

    /**
     * A live room gets three pages (interaction, synopsis, previous), any other room gets two. The
     * title array must match that count. The adapter is set only once, and later rebuilds call
     * uvLivePanel.refresh(). The offscreen limit equals the page count, so every page stays alive.
     */
    private void setupViewPager(boolean isLive) {
        // pagerAdapter must already exist (initPagerAdapter in initData) before this runs, because
        // setTitles is called on it.
        fragments = new ArrayList<>();
        if (isLive) {
            //直播中
            tabTitles = getResources().getStringArray(R.array.live_list);
            fragments.add(createPage(0));
        } else {
            tabTitles = getResources().getStringArray(R.array.live_not_list);
        }
        fragments.add(createPage(1));
        fragments.add(createPage(2));
        pagerAdapter.setTitles(tabTitles);

        if (uvLivePanel.getAdapter() == null){
            uvLivePanel.setAdapter(pagerAdapter);
        }else {
            uvLivePanel.refresh();
        }
        uvLivePanel.setOffscreenPageLimit(fragments.size());

        uvLivePanel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 动态添加fragment
     */
    private BaseFragment createPage(int position) {
        // Only positions 0, 1 and 2 map to a page; each page gets the room id under "mLiveRoomId".
        BaseFragment<CurriculumPresenter> fragment = null;
        Bundle b = new Bundle();
        switch (position) {
            case 0:
                fragment = new PageInteractionLive();
                break;
            case 1:
                fragment = new PageSynopsis();
                break;
            case 2:
                fragment = new PagePrevious();
                break;
            default:
                break;
        }
        b.putString("mLiveRoomId", mLiveRoomId);
        fragment.setArguments(b);
        return fragment;
    }

    private void initPagerAdapter() {
        // Reads the fragments field when each page is created, so a list rebuilt in setupViewPager
        // is what a refreshed pager serves; returns null while the list is null or empty.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                if (fragments != null && fragments.size() > 0){
                    return fragments.get(position);
                }
                return null;
            }
        };
    }

    /**
     * Tab titles and their count come from tabTitles, and clicking a title selects that page. The
     * indicator is bound to the pager's inner ViewPager so scrolling moves the line.
     */
    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // No titles yet gives zero tabs.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setIsBold(true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                simplePagerTitleView.setOnClickListener(view -> uvLivePanel.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 20.0f));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return linePagerIndicator;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miCenterTab, uvLivePanel.getViewPager());
        // Puts the indicator on tab 0 at once to match setupPages, without waiting for a pager
        // callback.
        miCenterTab.onPageSelected(0);
        miCenterTab.onPageScrolled(0, 0f, 0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects the activity's
        // dependencies.
        DaggerCurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showShareUrl(String url){
        // An empty url changes nothing on screen. Otherwise the not-started panel is hidden and
        // the player is set up with caching on. Playback starts only if the video was touched;
        // videoInfo is non-null here, because the url request comes only from playVideo.
        playUrl = url;
        if (!TextUtils.isEmpty(playUrl)){
            llNotStartPanel.setVisibility(View.GONE);
            cvLiveStart.stop();

            gsyLivePlayer.setHideView(false);
            gsyLivePlayer.setUp(playUrl, true, "");
            if (videoInfo.isTouch()) {
                gsyLivePlayer.startPlayLogic();
            }
        }
    }

    /**
     * A non-empty play list starts the first url's stream with the player views hidden. With no
     * urls and a known liveState, the player is released and the cover and not-started panel are
     * shown. A null liveInfo or null inner info does nothing.
     */
    public void playLiveInfo(UILiveInfo liveInfo) {
        if (liveInfo != null && liveInfo.getLiveInfo() != null) {
            if (liveInfo.getLiveInfo().getPlayUrlMap() != null &&
                    liveInfo.getLiveInfo().getPlayUrlMap().size() > 0) {
                List<SwitchVideoModel> playUrlMap = liveInfo.getLiveInfo().getPlayUrlMap();
                if (ListUtils.isNotEmpty(playUrlMap)) {
                    playUrl = playUrlMap.get(0).getPlayUrl();
                    gsyLivePlayer.setHideView(true);
                    gsyLivePlayer.setNullState(false);
                    gsyLivePlayer.setPlayList(playUrlMap, false, "");
                    gsyLivePlayer.startPlayLogic();
                }
            } else if (liveState != null) {
                gsyLivePlayer.release();
                loadCoverImage();
                updateNotStartPanel(liveState.getResponses());
            }
        }
    }

    @Override
    public void showLiveInfo(UILiveInfo liveInfo) {
        // Kept so that the next poll sends this date as "udate".
        liveDate = liveInfo.getUDate();
        // On the initial response, isVideoTime 1 builds three pages (with the interaction page)
        // and any other value builds two; the info is also posted as EventLiveInfo.
        if (requestType == 1) {
            boolean isPlayBack = false;
            if (liveInfo != null) {
                if (liveInfo.getLiveInfo() != null) {
                    if (liveInfo.getLiveInfo().getIsVideoTime() == 1) {
                        isPlayBack = true;
                    }
                }

                playLiveInfo(liveInfo);
                k_3.showSuccess();
            }
            setupPages(isPlayBack);
            EventBusManager.getInstance().post(new EventLiveInfo(liveInfo));
            k_3.showSuccess();
        } else {
            // On a poll, the info is posted as EventLoadMore. A page count that no longer matches
            // triggers a full reload: if the room goes live while two pages exist, reloadLive
            // sends init 1 and the next response rebuilds three pages; if it stops being live
            // while three pages exist, it rebuilds two.
            EventBusManager.getInstance().post(new EventLoadMore(liveInfo));
            if (liveInfo != null) {
                if (liveInfo.getLiveInfo() != null && liveInfo.getLiveInfo().getIsVideoTime() == 1) {
                    //直播中但缺少互动页时重新加载
                    if (ListUtils.isNotEmpty(fragments) && fragments.size() == 2) {
                        reloadLive();
                    }
                } else {
                    if (ListUtils.isNotEmpty(fragments) && fragments.size() == 3) {
                        reloadLive();
                    }
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // k_3 is set first because onReload, showListError and showLiveInfo use it. The adapter
        // must exist before setupPages, and the player before any playback, so reloadLive comes
        // last.
        k_3 = a(clContentView, this::onReload);
        initPagerAdapter();
        initPlayer();
        reloadLive();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_live_detail;
    }

}
