/*
 * Hosts a photo-live room screen: a header with adviser details, four pages in a swipeable pager
 * under a tab strip, and a bottom input bar for talk messages. The room id arrives from the launch
 * Intent and flows into the info request, every page's arguments, outgoing messages and several
 * click targets. initData starts the info load and wires the clicks, while the pager and tab strip
 * are built later, on the first idle pass of the main queue. EventBus events from the pages toggle
 * the bottom bar and the unread dot and trigger message sending. onFavoriteRemoved posts a
 * UIEventLive echo built from the pending text.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jiguang.imui.commons.models.IMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.marketmain.widget.SwitchButton;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventHideInput;
import com.rentetia.fortune.mvp.model.entity.EventIsRead;
import com.rentetia.fortune.mvp.model.entity.EventSelectTeacher;
import com.rentetia.fortune.mvp.model.entity.EventSendMsg;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIEventLive;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageContentLive;
import com.rentetia.fortune.mvp.ui.activity.live.fragment.PageInteractionPhotoLive;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumFragmentAdapter;
import com.rentetia.fortune.mvp.ui.widget.EmojiPanelDialog;

import com.jakewharton.rxbinding2.view.RxView;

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

/**
 * Every request and page built here reads mRoomId, which PagePhotoLive$$ARouter$$Autowired copies
 * from the launch Intent's mRoomId extra.
 */
@Route(path = "/live/photoLive")
public class PagePhotoLive extends BaseActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView {
    /**
     * Left package-private so the injector class in the same package can assign it directly.
     */
    @Autowired
    String mRoomId;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.switch_view)
    SwitchButton switchView;
    @BindView(R.id.qi_user_header)
    QMUIRadiusImageView qiUserHeader;
    @BindView(R.id.tv_serial_no)
    TextView tvSerialNo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_label_flag)
    TextView tvLabelFlag;
    @BindView(R.id.cl_top_content)
    ConstraintLayout clTopContent;
    @BindView(R.id.mi_center_tab)
    MagicIndicator miCenterTab;
    @BindView(R.id.uv_index_panel)
    UltraViewPager uvIndexPanel;
    @BindView(R.id.cl_content_view)
    CoordinatorLayout clContentView;
    @BindView(R.id.edit_input_talk)
    ExpressionEditText editInputTalk;
    @BindView(R.id.tv_send_text)
    TextView tvSendText;
    @BindView(R.id.iv_emoji_icon)
    ImageView ivEmojiIcon;
    @BindView(R.id.iv_scrip)
    ImageView ivScrip;
    @BindView(R.id.ll_bottom_tab)
    LinearLayout llBottomTab;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout clBottomView;
    @BindView(R.id.vw_is_read)
    View vwIsRead;


    /**
     * Created in setupViewPager, so it stays null until the main queue first goes idle.
     */
    private CurriculumFragmentAdapter fragmentAdapter;
    /**
     * A single dialog instance is reused for every show; its arguments carry BUNDLE_CATEGORY_TYPE
     * 1.
     */
    private EmojiPanelDialog emojiPanel;
    /**
     * Text of the message last handed to sendTalkMessage. onFavoriteRemoved reads it to build the
     * local echo and then resets it to null.
     */
    private String pendingMessage;

    /**
     * Assigned at the start of initData; showPhotoLiveInfo writes the title into it, which is why
     * loadPhotoLiveInfo is called only after this assignment.
     */
    private UITitleBar titleBar;
    private String title;
    /**
     * Null until setupViewPager loads R.array.photo_live_list; the indicator's getCount treats
     * null as zero tabs, so no title views are requested before then.
     */
    private String[] tabTitles;
    /**
     * Set by showPhotoLiveInfo from the adviser id turned into a string, e.g. 42 becomes "42". It
     * is null until then and is passed under mAdviserInfoId when the header is tapped.
     */
    private String adviserInfoId;
    /**
     * Latest hide flag from any EventHideInput. Tab 1 reads secondTabHidden instead.
     */
    private boolean inputHidden;
    /**
     * Recorded only for events whose position is 1. It decides whether tab 1 shows the bottom bar.
     */
    private boolean secondTabHidden;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the curriculum component on top of appComponent, with a CurriculumModule that
        // wraps this activity as its view, then injects this activity's dependencies.
        CurriculumComponentBuilder.builder().appComponent(appComponent).curriculumModule(new CurriculumModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_photo_live;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar = g("");
        // Returning false removes the idle handler after one run, so the pager and tab strip are
        // built exactly once. setupViewPager must come first because the indicator reads tabTitles
        // and binds to the pager's ViewPager.
        Looper.myQueue().addIdleHandler(() -> {
            setupViewPager();
            setupIndicator();
            return false;
        });

        emojiPanel = new EmojiPanelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_CATEGORY_TYPE", 1);
        emojiPanel.setArguments(bundle);

        loadPhotoLiveInfo();
        editInputTalk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label uses tab_select_text_color while the input holds text and
                // other_login_color once it is empty, including when onFavoriteRemoved clears the
                // input.
                if (s.length() > 0) {
                    tvSendText.setTextColor(ContextCompat.getColor(PagePhotoLive.this, R.color.tab_select_text_color));
                } else {
                    tvSendText.setTextColor(ContextCompat.getColor(PagePhotoLive.this, R.color.other_login_color));
                }
            }
        });

        // throttleFirst lets only the first tap in each 500 ms window through and drops the rest;
        // the lifecycle binding ends the subscription with the activity. The other click streams
        // below follow the same pattern.
        RxView.clicks(editInputTalk)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(n -> {
                    // When T() returns false, the tap ends after h("LOGIN_BACK") and no panel
                    // opens.
                    if (!T()) {
                        h("LOGIN_BACK");
                        return;
                    }
                    // The panel is shown only when it is neither added nor found under its dialog
                    // tag, so a tap while it is already attached opens no second copy.
                    if (!emojiPanel.isAdded() && getSupportFragmentManager().findFragmentByTag(emojiPanel.getDialogTag()) == null) {
                        emojiPanel.show(getSupportFragmentManager());
                    }
                });

        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The event carries the inverse of the switch state: checked posts false, unchecked
            // posts true.
            EventBusManager.getInstance().post(new EventSelectTeacher(!isChecked));
        });

        // Passes the /user/smallPage path together with the room id under key mVideoRoomId.
        RxView.clicks(ivScrip)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(n -> a("/user/smallPage", "mVideoRoomId", mRoomId));
        // adviserInfoId is still null if showPhotoLiveInfo has not run yet, so an early tap passes
        // null.
        RxView.clicks(clTopContent)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(n -> a("/user/indexDetail", "mAdviserInfoId", adviserInfoId));
        RxView.clicks(ivEmojiIcon)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(n -> {
                    // Same gate as the input click: when T() is false only h("LOGIN_BACK") runs.
                    if (!T()) {
                        h("LOGIN_BACK");
                        return;
                    }
                    e("/search/liveSearch");
                    // The panel is shown 100 ms after e("/search/liveSearch") is called. The null,
                    // added and tag checks are repeated inside the delayed block because the state
                    // may have changed during the delay.
                    l_2.postDelayed(() -> {
                        if (emojiPanel != null && !emojiPanel.isAdded() && getSupportFragmentManager().findFragmentByTag(emojiPanel.getDialogTag()) == null) {
                            emojiPanel.show(getSupportFragmentManager());
                        }
                    }, 100L);

                });
    }

    /**
     * MagicIndicator tabs
     */
    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                // index always lies below getCount, which is tabTitles.length, so this lookup
                // stays in range.
                titleView.setText(tabTitles[index]);
                titleView.setTextSize(16);
                titleView.setIsBold(true);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_b));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                // Each title captures its own index, so tapping title 2 moves the pager to page 2.
                titleView.setOnClickListener(view -> uvIndexPanel.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below, whatever the
                // title width: 2 dp tall with 1.5 dp rounded ends, accelerating at its start and
                // decelerating at its end.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 20.0F));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                return linePagerIndicator;
            }
        });
        miCenterTab.setNavigator(commonNavigator);
        // Forwards the pager's scrolling and selection to the tab strip; title taps go the other
        // way, through the click listeners set above.
        ViewPagerHelper.bind(miCenterTab, uvIndexPanel.getViewPager());
    }

    private void setupViewPager() {
        tabTitles = getResources().getStringArray(R.array.photo_live_list);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createFragment(0));
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        // Page order fixes the meaning of the positions checked in onPageSelected and
        // onEventHideInput: position 0 is the content page, and positions 1 to 3 are interaction
        // pages.
        fragments.add(createFragment(3));

        fragmentAdapter = new CurriculumFragmentAdapter(getSupportFragmentManager(), tabTitles, fragments);
        uvIndexPanel.setAdapter(fragmentAdapter);
        // The limit equals the page count of four, so every page stays alive while switching tabs,
        // and pages hidden offscreen can still post events.
        uvIndexPanel.setOffscreenPageLimit(fragments.size());
        uvIndexPanel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 1 shows bar, scrip and switch unless secondTabHidden. Tab 0 always shows bar and
                // scrip here. Tabs 2 and 3 hide both. The switch is visible only on tab 1.
                if (position == 1) {
                    if (!secondTabHidden) {
                        clBottomView.setVisibility(View.VISIBLE);
                        ivScrip.setVisibility(View.VISIBLE);
                        switchView.setVisibility(View.VISIBLE);
                    } else {
                        // Only the bar is hidden here; ivScrip and switchView keep whatever
                        // visibility they last had.
                        clBottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == 0) {
                        ivScrip.setVisibility(View.VISIBLE);
                        clBottomView.setVisibility(View.VISIBLE);
                    } else {
                        ivScrip.setVisibility(View.GONE);
                        clBottomView.setVisibility(View.GONE);
                    }
                    switchView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only indices 0 to 3 produce a fragment, and setupViewPager passes exactly these. Each page
     * gets the room id under mVideoRoomId, and pages 1, 2 and 3 also get BUNDLE_LIVE_TYPE "5", "1"
     * and "21". For example, index 2 yields an interaction page with type "1".
     */
    private Fragment createFragment(int index) {
        Fragment mFragment = null;
        Bundle bundle = new Bundle();
        switch (index) {
            case 0:
                mFragment = new PageContentLive();
                break;
            case 1:
                mFragment = new PageInteractionPhotoLive();
                bundle.putString("BUNDLE_LIVE_TYPE", "5");
                break;
            case 2:
                mFragment = new PageInteractionPhotoLive();
                bundle.putString("BUNDLE_LIVE_TYPE", "1");
                break;
            case 3:
                mFragment = new PageInteractionPhotoLive();
                bundle.putString("BUNDLE_LIVE_TYPE", "21");
                break;
        }
        bundle.putString("mVideoRoomId", mRoomId);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Without a thread mode, greenrobot EventBus runs this on the thread that posts the event.
     */
    @Subscribe
    public void onEventHideInput(EventHideInput event) {
        if (event != null) {
            // The flag for position 1 is stored, so tab 1 applies it the next time it is
            // selected.
            inputHidden = event.isHide();
            if (event.getPosition() == 1) {
                secondTabHidden = event.isHide();
            }
            // On tab 0 the event's own flag is applied directly. On tab 1 the stored
            // secondTabHidden is applied instead, and on tabs 2 and 3 nothing changes now.
            // Example: hide=true with position 3 while tab 1 is showing leaves secondTabHidden
            // unchanged, and the bar is just re-shown or re-hidden as before.
            if (uvIndexPanel.getCurrentItem() == 0) {
                if (event.isHide()) {
                    clBottomView.setVisibility(View.GONE);
                } else {
                    clBottomView.setVisibility(View.VISIBLE);
                }
            } else if (uvIndexPanel.getCurrentItem() == 1) {
                updateBottomVisibility();
            }
        }
    }

    /**
     * Applies the same rules as the position-1 branch of onPageSelected. It is used when an event
     * arrives while tab 1 is already showing, so a change to either branch needs to be mirrored in
     * the other.
     */
    private void updateBottomVisibility() {
        if (!secondTabHidden) {
            clBottomView.setVisibility(View.VISIBLE);
            ivScrip.setVisibility(View.VISIBLE);
            switchView.setVisibility(View.VISIBLE);
        } else {
            clBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPhotoLiveInfo(UIPhotoLiveInfo info) {
        // A null info leaves the header untouched.
        if (info != null) {
            // Each header field changes only for a non-empty value, so an empty one keeps what is
            // already on screen. The label and serial number views are only ever made visible
            // here, never hidden again.
            if (!TextUtils.isEmpty(info.getAdviserName())) {
                tvUserName.setText(info.getAdviserName());
            }
            adviserInfoId = info.getAdviserId() + "";
            if (!TextUtils.isEmpty(info.getTitle())) {
                title = info.getTitle();
                titleBar.setTitle(title);
            }
            if (!TextUtils.isEmpty(info.getAdviserLabel())) {
                tvLabelFlag.setVisibility(View.VISIBLE);
                tvLabelFlag.setText(info.getAdviserLabel());
            }
            if (!TextUtils.isEmpty(info.getAdviserSerialNum())) {
                tvSerialNo.setVisibility(View.VISIBLE);
                tvSerialNo.setText(info.getAdviserSerialNum());
            }
            if (!TextUtils.isEmpty(info.getAdviserAvatar())) {
                // The avatar loads through Glide, with bg_defaultpic shown both while loading and
                // on error.
                GlideArms.with(this)
                        .load(info.getAdviserAvatar())
                        .placeholder(R.drawable.bg_defaultpic)
                        .error(R.drawable.bg_defaultpic)
                        .into(qiUserHeader);
            }
        }
    }

    private void loadPhotoLiveInfo() {
        // The request parameters carry the room id under key videoRoom. The failure callback calls
        // this again to retry.
        String params = StringMapper.a("videoRoom", mRoomId).toString();
        e.loadPhotoLiveInfo(params);
    }

    /**
     * Delivered on the main thread because it changes a view: unread shows the dot, read hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIsRead(EventIsRead event) {
        if (event != null) {
            vwIsRead.setVisibility(event.isRead() ? View.GONE : View.VISIBLE);
        }
    }

    private void sendTalkMessage(String msg) {
        // msgtype is fixed at 0 and utoken is the current user's token; the text goes under msg
        // and the room id under id.
        String params = StringMapper.a("id", mRoomId)
                .put("utoken", UserUtils.getToken())
                .put("msgtype", 0)
                .put("msg", msg)
                .toString();
        e.removeFavorite(params);
    }

    @Override
    public void onLoadPhotoLiveInfoFailed(e_2 errorMessage) {
        // The first callback reloads the info and then calls M(); the second calls M() and then
        // finishes the activity.
        a("信息请求失败，是否重试？", (materialDialog, cause) -> {
            loadPhotoLiveInfo();
            M();
        }, (materialDialog, cause) -> {
            M();
            finish();
        });
    }

    @Override
    public void onFavoriteRemoved() {
        // The echo marks the bean as the user's own SEND_TEXT message, with the stored avatar and
        // name and the current time formatted as yyyy-MM-dd HH:mm:ss.
        LiveMsgBean bean = new LiveMsgBean();
        bean.setMsg(pendingMessage);
        bean.setMsgType(IMessage.MessageType.SEND_TEXT.ordinal());
        bean.setUserAvatar(UserUtils.getAvatar());
        bean.setUserName(UserUtils.getUserName());
        bean.setIsMe(true);
        bean.setMsgDate(TimeFormatter.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        EventBusManager.getInstance().post(new UIEventLive(bean));
        // Clearing the input also resets the send label color through the text watcher set in
        // initData.
        editInputTalk.setText("");
        pendingMessage = null;
        b("发送成功", 2);
    }

    @Override
    public void onRemoveFavoriteFailed(e_2 errorMessage) {
        // pendingMessage is kept on failure; the next accepted onEventSendMsg overwrites it.
        b(errorMessage.b(), 3);
    }


    @Subscribe
    public void onEventSendMsg(EventSendMsg event) {
        // Events with null or empty text are dropped before the type is checked, and the handler
        // runs on the posting thread.
        if (event != null && !TextUtils.isEmpty(event.getmSendMsg())) {
            // Only messages of type 1 are sent from this page
            if (event.getType() != 1) {
                return;
            }
            // Stored before the request so the echo in onFavoriteRemoved has the text to show.
            pendingMessage = event.getmSendMsg();
            sendTalkMessage(event.getmSendMsg());
        }
    }
}
