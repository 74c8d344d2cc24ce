/*
 * Shows one adviser's page: a collapsing header with avatar, name, label, serial number and
 * introduction, a banner for the current, next or latest video, and two tab fragments that each
 * get the adviser id. initData builds the tabs and indicator, sends the adviser-info and
 * invest-video requests, and wires the header's scroll and banner-tap listeners. showAdviserInfo
 * and showInvestVideo fill the header and banner. showInvestVideo also keeps broadcastId and
 * videoRoomId, which the banner tap needs to open the live room. The other view callbacks forward
 * to CurriculumViewHelper or c_2. Between onResume and onPause, heartbeatTask and a(Message)
 * re-request video info about every 30 seconds.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ctetin.expandabletextviewlibrary.ExpandableOtherTextView;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.c_2;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventOffset;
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
import com.rentetia.fortune.mvp.model.entity.VideoLstBean;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageCurriculumFragment;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageIntelligenceFragment;
import com.rentetia.fortune.mvp.ui.adapter.TabPagerAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;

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

/**
 * Reached through ARouter at /user/indexDetail. The caller's mAdviserInfoId string extra is copied
 * into the field below by the companion injector.
 */
@Route(path = "/user/indexDetail")
public class PageInvestIndex extends BaseActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView {

    /**
     * Read once when the class loads. a(Message) matches msg.what against it, so no other message
     * handled there should share the value.
     */
    private static final int HEARTBEAT_WHAT = AppManager.k();
    /**
     * Sent as adviserId in both requests and handed to each tab fragment. It stays null when the
     * intent lacks the extra.
     */
    @Autowired
    String mAdviserInfoId;
    @BindView(R.id.uv_index_panel)
    UltraViewPager uvIndexPanel;
    @BindView(R.id.qi_user_header)
    QMUIRadiusImageView qiUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_serial_no)
    TextView tvSerialNo;
    @BindView(R.id.tv_label_flag)
    TextView tvLabelFlag;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.tv_teacher_desc)
    ExpandableOtherTextView tvTeacherDesc;
    @BindView(R.id.vw_top_bar)
    View mVwTopBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_teacher_img)
    ImageView ivTeacherImg;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;
    @BindView(R.id.tv_before_start)
    TextView tvBeforeStart;
    @BindView(R.id.qr_live_btn)
    QMUIRoundLinearLayout qbLiveBtn;
    @BindView(R.id.cl_title_view)
    ConstraintLayout clTitleView;
    @BindView(R.id.tv_invest_time)
    TextView tvInvestTime;
    @BindView(R.id.tv_invest_autor)
    TextView tvInvestAutor;
    @BindView(R.id.tv_live_info)
    TextView tvLiveInfo;

    private UITitleBar titleBar;
    /**
     * Filled from R.array.intelligence_curriculum_list by initViewPager; its length sets the tab
     * count for both the pager and the indicator.
     */
    private String[] tabTitles;
    private String adviserName;

    /**
     * Hold the last non-empty ids seen in showInvestVideo. A later response with blank ids keeps
     * the old ones, and the banner tap does nothing until both are set.
     */
    private String broadcastId;
    private String videoRoomId;
    /**
     * Zero until the teacher image is first laid out, so until then any upward scroll (offset
     * below 0) already counts as past the threshold.
     */
    private int teacherImgHalfHeight;

    /**
     * 创建每页的视图
     *
     * @param index 页索引，从0开始
     */
    private BaseFragment createTabFragment(int index) {
        // Only 0 and 1 yield a fragment, matching the two tabs. Both fragments get the adviser id
        // through the arguments bundle set below.
        BaseFragment iTabFragment = null;
        switch (index) {
            case 0:
                iTabFragment = new PageIntelligenceFragment();
                break;
            case 1:
                iTabFragment = new PageCurriculumFragment();
                break;
            default:
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mAdviserInfoId", mAdviserInfoId);
        iTabFragment.setArguments(bundle);
        return iTabFragment;
    }

    private void requestLiveBroadcast() {
        // The body carries the adviser id and broadcastType "1" and goes to loadAdviserInfo.
        // onInfoRequestFailed retries through this method.
        String json = StringMapper.a("adviserId", mAdviserInfoId)
                .put("broadcastType", "1")
                .toString();
        e.loadAdviserInfo(json);
    }

    private void requestVideoInfo() {
        // Adds the current user's token to the adviser id before calling loadInvestVideo. Called
        // at start, on each heartbeat, and from the retry in onLiveInfoRequestFailed.
        String json = StringMapper.a("adviserId", mAdviserInfoId)
                .put("utoken", UserUtils.getToken())
                .toString();
        e.loadInvestVideo(json);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Adjust mode spreads the tab titles across the full indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // initViewPager fills tabTitles and initData runs it first. If that order changes,
                // the null guard keeps the count at 0, so getTitleView is never asked for a title.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set next, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 20f));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[position]);
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setIsBold(true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                simplePagerTitleView.setOnClickListener(view -> uvIndexPanel.setCurrentItem(position, true));
                return simplePagerTitleView;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Binds to the inner ViewPager of the UltraViewPager, so swipes move the indicator and
        // title taps move the pages.
        ViewPagerHelper.bind(miCenterTab, uvIndexPanel.getViewPager());
    }

    private void initViewPager() {
        tabTitles = getResources().getStringArray(R.array.intelligence_curriculum_list);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                return createTabFragment(position);
            }
        };
        pagerAdapter.setTitles(tabTitles);
        uvIndexPanel.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are tabs holds every tab fragment alive, so
        // switching tabs does not rebuild them.
        uvIndexPanel.setOffscreenPageLimit(tabTitles.length);
    }

    @Override
    protected void S() {
        // Makes the status bar transparent so the header can draw under it, uses mVwTopBar as the
        // status-bar spacer, and asks for dark status-bar icons.
        g = com.gyf.immersionbar.ImmersionBar.with(this);
        g.transparentStatusBar()
                .statusBarView(mVwTopBar)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onLiveInfoRequestFailed(e_2 error) {
        // Retry re-sends only the invest-video request, then calls M(). The other button calls M()
        // and closes the screen.
        a("直播信息请求失败，是否重试？",
                (dialog, which) -> {
                    requestVideoInfo();
                    M();
                },
                (dialog, which) -> {
                    M();
                    finish();
                });
    }

    @Override
    public void onInfoRequestFailed(e_2 error) {
        // Same dialog shape as above, but retry re-sends the adviser-info request through
        // requestLiveBroadcast.
        a("信息请求失败，是否重试？",
                (dialog, which) -> {
                    requestLiveBroadcast();
                    M();
                },
                (dialog, which) -> {
                    M();
                    finish();
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing everything queued on l_2 drops the pending heartbeat message, so no video
        // polling runs while the page is paused.
        l_2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling. heartbeatTask only schedules a HEARTBEAT_WHAT message 30000 ms ahead,
        // so the first refresh after resuming comes about 30 seconds later, on top of the request
        // initData already sent.
        l_2.post(heartbeatTask);
    }

    // 每30秒刷新一次直播信息
    private Runnable heartbeatTask = () -> l_2.sendEmptyMessageDelayed(HEARTBEAT_WHAT, 30000);

    /**
     * Picks the banner text. A live slot inside its video time shows its name, clock range and
     * lecturer. A live slot outside its time, or no live slot but a next slot, defers to
     * updateNextLiveInfo. Otherwise the first video's name and date show with the lecturer hidden.
     * showInvestVideo calls this only when live info exists or the video list is non-empty.
     */
    private void updateLiveInfo(UIInvestVideo videoInfo) {
        try {
            if (videoInfo.getLiveInfo() != null) {
                // Any getIsVideoTime() value other than 1, including 0, is treated as not live
                // right now.
                if (videoInfo.getLiveInfo().getIsVideoTime() != 1) {
                    updateNextLiveInfo(videoInfo);
                } else {
                    // An empty live name leaves every label as it was.
                    if (!TextUtils.isEmpty(videoInfo.getLiveInfo().getLiveName())) {
                        tvLiveInfo.setText(videoInfo.getLiveInfo().getLiveName());
                        tvInvestTime.setVisibility(View.VISIBLE);
                        // Both times arrive as yyyy-MM-dd HH:mm:ss and keep only the clock part.
                        // For example, a start of 09:30:00 and an end of 10:30:00 give "09:30 -
                        // 10:30".
                        String timeInfo = TimeFormatter.convertFormat(videoInfo.getLiveInfo().getVideoDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + " - " +
                                TimeFormatter.convertFormat(videoInfo.getLiveInfo().getEndDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                        tvInvestTime.setText(timeInfo);
                        tvInvestAutor.setText(videoInfo.getLiveInfo().getLecturer() + "");
                        tvInvestAutor.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no live info, the caller has already checked that the video list is
                // non-empty, so either this branch or the first-video branch below sets the
                // banner.
                if (videoInfo.getNextLiveInfo() != null && !EditTextUtils.isEmpty(videoInfo.getNextLiveInfo())) {
                    updateNextLiveInfo(videoInfo);
                } else {
                    if (videoInfo.getVideoLst() != null && ListUtils.isNotEmpty(videoInfo.getVideoLst())) {
                        VideoLstBean vbLst = videoInfo.getVideoLst().get(0);
                        if (vbLst != null) {
                            if (!TextUtils.isEmpty(vbLst.getVideoNm())) {
                                tvLiveInfo.setText(vbLst.getVideoNm());
                                tvInvestTime.setVisibility(View.VISIBLE);
                                // MM-dd HH:mm keeps the month and day as well as the clock time,
                                // unlike the clock-only live ranges.
                                tvInvestTime.setText(TimeFormatter.convertFormat(vbLst.getVideoDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
                                tvInvestAutor.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null getNextLiveInfo() falls back to the first video. It is only called from inside
     * updateLiveInfo's try block. The time range here uses "-" without the spaces used for current live.
     */
    private void updateNextLiveInfo(UIInvestVideo videoInfo) {
        // An empty next-slot name also falls back to the first video, not only a null next slot.
        if (videoInfo.getNextLiveInfo() != null && !TextUtils.isEmpty(videoInfo.getNextLiveInfo().getLiveName())) {
            tvLiveInfo.setText(videoInfo.getNextLiveInfo().getLiveName());
            tvInvestAutor.setText(videoInfo.getNextLiveInfo().getLecturer() + "");
            tvInvestAutor.setVisibility(View.VISIBLE);
            tvInvestTime.setVisibility(View.VISIBLE);
            String timeInfo = TimeFormatter.convertFormat(videoInfo.getNextLiveInfo().getStatDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + "-" +
                    TimeFormatter.convertFormat(videoInfo.getNextLiveInfo().getEndDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            tvInvestTime.setText(timeInfo);
        } else {
            // This fallback sets the video name even when it is empty. It does nothing when the
            // list is empty or starts with null, leaving the earlier banner text.
            if (ListUtils.isNotEmpty(videoInfo.getVideoLst())) {
                VideoLstBean vbLst = videoInfo.getVideoLst().get(0);
                if (vbLst != null) {
                    tvLiveInfo.setText(vbLst.getVideoNm());
                    tvInvestAutor.setVisibility(View.GONE);
                    tvInvestTime.setVisibility(View.VISIBLE);
                    tvInvestTime.setText(TimeFormatter.convertFormat(vbLst.getVideoDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_invest_index;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleBar = g("");
        titleBar.setBackgroundColor(Color.TRANSPARENT);

        // The pager must be set up before initMagicIndicator, which reads tabTitles and binds to
        // the pager's ViewPager.
        initViewPager();

        initMagicIndicator();

        requestLiveBroadcast();

        requestVideoInfo();

        // Measures the teacher image once it has a height, then removes itself, so the half height
        // comes from the first layout only. removeOnGlobalLayoutListener needs API 16, hence the
        // TargetApi mark.
        ivTeacherImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                teacherImgHalfHeight = ivTeacherImg.getHeight() / 2;

                ivTeacherImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Every offset is posted through EventBusManager as an EventOffset. The title bar changes
        // only at the two thresholds below.
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            EventBusManager.getInstance().post(new EventOffset(offset));
            // Offset 0 means the header is fully expanded: the title hides and the toolbar goes
            // transparent over the header image.
            if (offset == 0) {
                titleBar.setTitleVisibility(View.GONE);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
            } else if (offset < (-teacherImgHalfHeight)) {
                titleBar.setTitleVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(ContextCompat.getColor(PageInvestIndex.this, R.color.white_c));
            }
        });

        // Taps within 500 ms after an accepted one are dropped, and the subscription ends with the
        // activity's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(clTitleView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(o -> {
                    // Both ids come only from showInvestVideo, so taps made before a response
                    // carrying them do nothing.
                    if (!TextUtils.isEmpty(broadcastId) && !TextUtils.isEmpty(videoRoomId)) {
                        ARouter.getInstance().build("/live/liveDetail")
                                .withString("mLiveRoomId", broadcastId)
                                .withString("mVideoRoomId", videoRoomId)
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                                .navigation(this);
                    }
                });
    }

    @Override
    public boolean a(Message msg) {
        // A heartbeat message refreshes the video info and schedules the next one, keeping a
        // 30-second loop until onPause clears it. Every message, matched or not, still goes to
        // super.
        if (msg.what == HEARTBEAT_WHAT) {
            requestVideoInfo();
            l_2.post(heartbeatTask);
        }
        return super.a(msg);
    }

    /**
     * This and every later view callback, apart from showInvestVideo and showAdviserInfo, hands
     * its data or error to CurriculumViewHelper or c_2 along with this activity. Page-specific
     * rendering lives in those two methods and the failure dialogs above.
     */
    @Override
    public void showClassItems(BasePage<List<UIClassItem>> pager) {
        CurriculumViewHelper.showClassItems(PageInvestIndex.this, pager);
    }

    @Override
    public void showCurriculumTypes(List<UICurriculumType> list) {
        CurriculumViewHelper.showCurriculumTypes(PageInvestIndex.this, list);
    }

    @Override
    public void showCurriculums(BasePage<List<UICurriculum>> pager) {
        CurriculumViewHelper.showCurriculums(PageInvestIndex.this, pager);
    }

    @Override
    public void showLiveVideos(List<UILiveVideo> videos) {
        CurriculumViewHelper.showLiveVideos(PageInvestIndex.this, videos);
    }

    @Override
    public void showInvestVideo(UIInvestVideo videoInfo) {
        if (videoInfo != null) {
            // Ids are replaced only by non-empty values, so one poll that lacks them does not
            // disable the banner tap.
            if (!TextUtils.isEmpty(videoInfo.getBroadcastId())) {
                broadcastId = videoInfo.getBroadcastId();
            }

            if (!TextUtils.isEmpty(videoInfo.getVideoRoom())) {
                videoRoomId = videoInfo.getVideoRoom();
            }

            // A response with only next-slot info and no video list hides the banner, since this
            // test ignores getNextLiveInfo().
            if (videoInfo.getLiveInfo() != null || (videoInfo.getVideoLst() != null && ListUtils.isNotEmpty(videoInfo.getVideoLst()))) {
                clTitleView.setVisibility(View.VISIBLE);
                int liveState = videoInfo.getState();
                updateLiveInfo(videoInfo);
                // The state is passed to LiveStateHelper together with the play icon, the
                // before-start label and the live button.
                LiveStateHelper.showLiveState(liveState, ivPlayIcon, tvBeforeStart, qbLiveBtn);
            } else {
                clTitleView.setVisibility(View.GONE);
            }
        } else {
            clTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAdviserInfo(UIAdviserInfo adviserInfo) {
        if (adviserInfo != null) {
            // Each field updates its views only when non-empty. Blank fields leave the layout's
            // content as it was and, for the label and serial number, their earlier visibility.
            if (!TextUtils.isEmpty(adviserInfo.getName())) {
                adviserName = adviserInfo.getName();
                titleBar.setTitle(adviserName);
                tvUserName.setText(adviserInfo.getName());
            }

            if (!TextUtils.isEmpty(adviserInfo.getIntroduction())) {
                tvTeacherDesc.setContent(adviserInfo.getIntroduction());
            }

            if (!TextUtils.isEmpty(adviserInfo.getLabel())) {
                tvLabelFlag.setVisibility(View.VISIBLE);
                tvLabelFlag.setText(adviserInfo.getLabel());
            }

            if (!TextUtils.isEmpty(adviserInfo.getSerialNum())) {
                tvSerialNo.setVisibility(View.VISIBLE);
                tvSerialNo.setText(adviserInfo.getSerialNum());
            }

            // One Glide request feeds both avatar views. The target is bound to ivTeacherImg, and
            // setResource also copies the loaded drawable into qiUserHeader.
            if (!TextUtils.isEmpty(adviserInfo.getAvatar())) {
                com.jess.arms.http.imageloader.glide.GlideArms
                        .with(PageInvestIndex.this)
                        .load(adviserInfo.getAvatar())
                        .placeholder(R.mipmap.touxiang)
                        .error(R.mipmap.touxiang)
                        .into(new ImageViewTarget<Drawable>(ivTeacherImg) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                qiUserHeader.setImageDrawable(resource);
                                ivTeacherImg.setImageDrawable(resource);
                            }
                        });
            }
        }
    }

    @Override
    public void onFollowError(e_2 error) {
        CurriculumViewHelper.onFollowError(PageInvestIndex.this, error);
    }

    @Override
    public void showLiveDetail(UILiveDetail liveDetail) {
        CurriculumViewHelper.showLiveDetail(PageInvestIndex.this, liveDetail);
    }

    @Override
    public void onSubscribeError(e_2 error) {
        CurriculumViewHelper.onSubscribeError(PageInvestIndex.this, error);
    }

    @Override
    public void onCurriculumError(e_2 error) {
        CurriculumViewHelper.onCurriculumError(PageInvestIndex.this, error);
    }

    @Override
    public void showCount(int count) {
        CurriculumViewHelper.showCount(PageInvestIndex.this, count);
    }

    @Override
    public void onRefreshDone() {
        CurriculumViewHelper.onRefreshDone(PageInvestIndex.this);
    }

    @Override
    public void onMessageError(e_2 error) {
        CurriculumViewHelper.onMessageError(PageInvestIndex.this, error);
    }

    @Override
    public void onCollectError(e_2 error) {
        CurriculumViewHelper.onCollectError(PageInvestIndex.this, error);
    }

    @Override
    public void onIntelligenceError(e_2 error) {
        CurriculumViewHelper.onIntelligenceError(PageInvestIndex.this, error);
    }

    @Override
    public void onEmptyResult() {
        CurriculumViewHelper.onEmptyResult(PageInvestIndex.this);
    }

    @Override
    public void onTopicError(e_2 error) {
        CurriculumViewHelper.onTopicError(PageInvestIndex.this, error);
    }

    @Override
    public void showPhotoLiveInfo(UIPhotoLiveInfo photoLiveInfo) {
        CurriculumViewHelper.showPhotoLiveInfo(PageInvestIndex.this, photoLiveInfo);
    }

    @Override
    public void showTopic(UITopic topic) {
        CurriculumViewHelper.showTopic(PageInvestIndex.this, topic);
    }

    @Override
    public void showCurriculumDetail(UICurriculumDetail curriculum) {
        CurriculumViewHelper.showCurriculumDetail(PageInvestIndex.this, curriculum);
    }

    @Override
    public void showLiveInfo(UILiveInfo liveInfo) {
        CurriculumViewHelper.showLiveInfo(PageInvestIndex.this, liveInfo);
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> messages) {
        CurriculumViewHelper.showLiveMessages(PageInvestIndex.this, messages);
    }

    @Override
    public void showJumpQuery(UIJumpQuery jumpQuery) {
        CurriculumViewHelper.showJumpQuery(PageInvestIndex.this, jumpQuery);
    }

    @Override
    public void showTalks(BasePage<List<UITalkInfo>> pager) {
        CurriculumViewHelper.showTalks(PageInvestIndex.this, pager);
    }

    @Override
    public void onLikeError(e_2 error) {
        CurriculumViewHelper.onLikeError(PageInvestIndex.this, error);
    }

    /**
     * These single-letter callbacks each pass this activity to a static c_2 method. a(Intent) also
     * passes the intent, and a(String) passes the message.
     */
    @Override
    public void a() {
        c_2.b(PageInvestIndex.this);
    }

    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(PageInvestIndex.this, intent);
    }

    @Override
    public void b() {
        c_2.a(PageInvestIndex.this);
    }

    @Override
    public void c() {
        c_2.c(PageInvestIndex.this);
    }

    @Override
    public void a(@NonNull String message) {
        c_2.showMessage(PageInvestIndex.this, message);
    }
}
