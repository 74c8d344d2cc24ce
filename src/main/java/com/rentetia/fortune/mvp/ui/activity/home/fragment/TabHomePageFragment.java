/*
 * Runs the home tab: a collapsing header with banners, icon grid, live, topic, nugget and lead
 * lists and a quote card (clIndexContent), with a tab pager below it. initData wires the views,
 * registers two LoadService wrappers and fires every home request through initHomeContent; answers
 * return through the overridden show and error callbacks, which fill adapters or switch
 * LoadService states. The quote for currentStock goes through loadStock into QuoteService, and its
 * results come back as messages to a(Message), alongside a self-reposting poll that P() starts and
 * N() stops. An app bar offset listener fades the title bar and hides the floating button as the
 * header scrolls, and locks the header once it fully collapses; expandHeader undoes that lock.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.PriceFormatter;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.integration.EventBusManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tmall.ultraviewpager.UltraViewPager;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.model.entity.EventHomeIndex;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventMarketOption;
import com.rentetia.fortune.mvp.model.entity.EventNetScroll;
import com.rentetia.fortune.mvp.model.entity.EventNotReadMessage;
import com.rentetia.fortune.mvp.model.entity.EventStockQuote;
import com.rentetia.fortune.mvp.model.entity.EventUserStockChange;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.model.entity.UIAiStock;
import com.rentetia.fortune.mvp.model.entity.UIClientProfit;
import com.rentetia.fortune.mvp.model.entity.UIEventNugget;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeLive;
import com.rentetia.fortune.mvp.model.entity.UILiveMessageList;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.HomeLiveAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HotTalkAdapter;
import com.rentetia.fortune.mvp.ui.adapter.LeadAdapter;
import com.rentetia.fortune.mvp.ui.adapter.TabPagerAdapter;
import com.rentetia.fortune.mvp.ui.adapter.TodayGoldAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;
import com.rentetia.fortune.mvp.ui.widget.AppBarLayoutBehavior;
import com.rentetia.fortune.mvp.ui.widget.DragFloatActionButton;
import com.rentetia.fortune.mvp.ui.widget.IndexStockPopupView;
import com.rentetia.fortune.mvp.ui.widget.TaskDispatcher;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;
import com.rentetia.fortune.mvp.ui.widget.UIIconView;
import com.rentetia.fortune.mvp.ui.widget.ViewIndicator;
import com.rentetia.fortune.service.bean.UIMessagePush;
import com.rentetia.fortune.service.bean.UIPushMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements three view contracts, so userPresenter and marketPresenter, built with this as their
 * view, report here too; wherever two contracts give the same method a default body, the class
 * must override it, which the block at the end does.
 */
public class TabHomePageFragment extends BaseFragment<HomePresenter> implements HomeContract.LiveHomeView,
        UserContract.UserView, PlateContract.MarketView {
    // 行情轮询消息标识
    public static final int MARKET_POLL_WHAT = com.jess.arms.integration.AppManager.k();
    /**
     * Injected in setupFragmentComponent; initData calls f(5) on it, and loadClientInfo starts its
     * request parameters from it.
     */
    @Inject
    PageHelper commonParams;
    /**
     * Both are created in initData. liveRequest seeds the loadHomeAdvisers parameters, and
     * adviserRequest, after f(6), seeds loadUserLive; a load before initData would meet null here.
     */
    private PageHelper liveRequest, adviserRequest;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Filled in initData from R.array.tab_home_list; its length sets the navigator's tab count,
     * the pager's offscreen limit and the loop in expandHeader.
     */
    String[] tabTitles;
    String[] followTitles;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;
    @BindView(R.id.home_banner)
    UIHomeBannerView homeBanner;
    @BindView(R.id.ll_header_layout)
    ConstraintLayout headerLayout;
    @BindView(R.id.ui_icon_view)
    UIIconView uiIconView;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_hot_talk)
    TextView clHotTalk;
    @BindView(R.id.rv_live_list)
    RecyclerView rvLiveList;
    @BindView(R.id.vw_indicator)
    ViewIndicator vwIndicator;
    @BindView(R.id.rv_hot_talk)
    RecyclerView rvHotTalk;
    @BindView(R.id.rv_today_gold)
    RecyclerView rvTodayGold;
    @BindView(R.id.cl_index_content)
    ConstraintLayout clIndexContent;
    @BindView(R.id.ctl_content_bar)
    CollapsingToolbarLayout ctlContentBar;
    @BindView(R.id.appbar)
    AppBarLayout appbarLayout;
    @BindView(R.id.cl_content_view)
    CoordinatorLayout clContentView;
    @BindView(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @BindView(R.id.iv_search_marker)
    ImageView ivSearchMarker;
    @BindView(R.id.viewpager)
    UltraViewPager uvNewPager;
    @BindView(R.id.iv_user_message)
    ImageView ivUserMessage;
    @BindView(R.id.iv_home_close)
    ImageView ivHomeClose;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.fb_drag_robot)
    DragFloatActionButton fbDragRobot;
    @BindView(R.id.ll_title_bar)
    ConstraintLayout llTitleBar;
    @BindView(R.id.tv_index_name)
    TextView tvIndexName;
    @BindView(R.id.tv_index_price)
    TextView tvIndexPrice;
    @BindView(R.id.tv_index_rate)
    TextView tvIndexRate;
    @BindView(R.id.tv_index_rose)
    TextView tvIndexRose;
    @BindView(R.id.rv_lead_list)
    RecyclerView rvLeadList;
    @BindView(R.id.tv_lead_invest)
    TextView tvLeadInvest;
    @BindView(R.id.tv_today_gold)
    TextView tvTodayGold;
    @BindView(R.id.ll_stock_edit)
    QMUIRoundLinearLayout llStockEdit;
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.banner_adviser_img)
    UIHomeBannerView bannerAdviserImg;
    /**
     * True from the moment the app bar reaches its full scroll range until expandHeader runs;
     * while true, the header alpha is frozen and the light colours are not restored at offset 0.
     */
    private boolean headerCollapsed = false;
    private View rootView;
    private IndexStockPopupView indexStockPopup;
    private BasePopupView popupView;
    private LoadService goldLoadService, liveLoadService;
    private TodayGoldAdapter goldAdapter;
    private PagerSnapHelper snapHelper;
    /**
     * Set to 42dp in initData. The floating button, once hidden, returns only after the offset
     * drops this far below the full scroll range, giving the hide and show a gap so they do not
     * flicker at the edge.
     */
    private int scrollThreshold;
    private boolean robotHidden;
    /**
     * whiteBgColor keeps only the RGB bits; defaultBgColor keeps the RGB bits and whatever alpha
     * bits survive the 0x33 mask. updateHeaderAlpha ORs its computed alpha over both.
     */
    private int defaultBgColor, whiteBgColor;
    /**
     * Last absolute app bar offset seen by the listener; saved in onSaveInstanceState and restored
     * in onCreate, so initData can redraw the header fade at the same scroll point.
     */
    private int lastScrollY;
    /**
     * Created on the first expandHeader and reused afterwards, so a second tap cancels the running
     * animation instead of starting a rival one.
     */
    ValueAnimator offsetAnimator;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Set by loadStock, which initData calls, before P(), a() or onStockQuote read it; they
     * dereference it without a null check.
     */
    private Stock currentStock;
    private HotTalkAdapter hotTalkAdapter;
    private HomeLiveAdapter liveAdapter;
    private LeadAdapter leadAdapter;
    /**
     * Stays -1 until onEventMarketOption records a position; onAddAttention shows its message only
     * when a position was recorded.
     */
    private int selectedPosition = -1;
    /**
     * Height of homeBanner, taken at global layout or restored in onCreate. updateHeaderAlpha
     * divides by it, and half of it is the offset where the icon and search colours switch to
     * dark.
     */
    private int bannerHeight;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * One-entry list holding currentStock, rebuilt on each loadStock and handed to QuoteService
     * for both the one-off load and the push.
     */
    private ArrayList<Stock> stockList;
    /**
     * Latest quote matched to currentStock in a(); the quote-card click hands it to the popup when
     * the popup has none yet.
     */
    private Realtime latestRealtime;
    private QBadgeView badgeView;
    private UserPresenter userPresenter;
    private MarketPresenter marketPresenter;
    /**
     * One step of the poll loop: P() posts this after 2000 ms, a() handles the message and posts
     * it again after 5000 ms, and N() clears it through removeCallbacksAndMessages.
     */
    private Runnable pollRunnable = () -> {
        i_4.sendEmptyMessage(MARKET_POLL_WHAT);
    };
    /**
     * initData already calls loadStock, so the first P() must not load the quote again.
     */
    private boolean firstResume = true;

    /**
     * Moves the button right by its parent's width minus its left edge. That always places it
     * fully past the right side of its parent.
     */
    private void hideRobot() {
        // The flag is set before the animation starts, so later offset callbacks inside the
        // collapsed range skip hideRobot while the button is still sliding out.
        robotHidden = true;
        int translationX = ((View) fbDragRobot.getParent()).getWidth() - fbDragRobot.getLeft();
        fbDragRobot.animate().translationX(translationX).setInterpolator(new AccelerateInterpolator(2f));
    }

    /**
     * Replaces the flipper content with one view per message, so each call drops the previous set;
     * an empty list leaves the flipper with no children.
     */
    private void fillLiveMessages(List<UILiveMessageList> liveMessageLists) {
        //清除消息
        viewFlipper.removeAllViews();
        //循环加入viewFlipper
        for (int i = 0; i < liveMessageLists.size(); i++) {
            UILiveMessageList listBean = liveMessageLists.get(i);
            // 加载标题
            View inflate = null;
            // Type 1 uses the text layout and its message runs through
            // LiveStateHelper.formatMessage; an empty message leaves the title at the layout's
            // default text.
            if (listBean.getMsgType() == 1) {
                inflate = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_panel_hit, null);
                TextView title = (TextView) inflate.findViewById(R.id.tv_panel_title);
                if (!TextUtils.isEmpty(listBean.getMsg())) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    title.setText(LiveStateHelper.formatMessage(getContext(), listBean.getMsg(), ssb, false));
                }
            } else {
                inflate = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_panel_hit_voice, null);
                TextView title = (TextView) inflate.findViewById(R.id.tv_panel_title);
                ImageView img = (ImageView) inflate.findViewById(R.id.iv_panel_img);
                // Types 2 and 3 set their own text and icon on the media layout; any other type
                // besides 1 gets that layout with its defaults untouched.
                if (listBean.getMsgType() == 2) {
                    title.setText(getString(R.string.click_look_photo));
                    img.setImageResource(R.mipmap.ic_look_photo);
                } else if (listBean.getMsgType() == 3) {
                    title.setText(getString(R.string.click_look_voice));
                    img.setImageResource(R.mipmap.ic_voice);
                }
            }
            // The lambda holds this iteration's listBean, so each row opens its own broadcast id;
            // clicks that ClickUtils.isFastClick flags are dropped before a() is called with the
            // route, key and id.
            inflate.setOnClickListener((v) -> {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                a("/live/photoLive", "mRoomId", listBean.getBroadcastId());
            });
            //添加到循环滚动控件中
            viewFlipper.addView(inflate);
        }
    }

    private void showRobot() {
        robotHidden = false;
        // Translation 0 puts the button back at its laid-out spot, undoing hideRobot's shift; the
        // decelerating curve mirrors the accelerating one used to hide it.
        fbDragRobot.animate().translationX(0).setInterpolator(new DecelerateInterpolator(2f));
    }

    private void loadHomeTopBanner() {
        // Sends imgType 1, the same value loadHomeAd sends to a different load call.
        e.loadHomeBannersAgain(StringMapper.a("imgType", 1).toString());
    }

    @Override
    public void showHomeIcons(List<UIHomeIconEntity> uiHomeIconEntities) {
        if (uiHomeIconEntities != null) {
            uiIconView.setIconList(uiHomeIconEntities);
        }
    }

    @Override
    public void showHomeBanners(List<UIHomeBannerEntity> adInfo) {
        // homeBanner is checked because the answer may arrive when the view is not bound.
        if (homeBanner != null)
            homeBanner.setData(adInfo);
    }

    @Override
    public void showTopics(BasePage<List<UITopic>> topicList) {
        // Records pass straight to the adapter; unlike lives and nuggets, no empty state is shown
        // when the page has none.
        hotTalkAdapter.setNewData(topicList.getRecords());
    }

    @Override
    public void showHomeLives(BasePage<List<UIHomeLive>> liveList) {
        // A non-empty page replaces the adapter data and clears any loading, empty or error layout
        // over rvLiveList.
        if (ListUtils.isNotEmpty(liveList.getRecords())) {
            liveAdapter.setNewData(liveList.getRecords());
            liveLoadService.showSuccess();
        } else {
            // The empty layout is shown first and then styled: a 116dp image, white background, a
            // 188dp-tall frame centred across the width and its own message text.
            liveLoadService.showCallback(EmptyCallback.class);
            liveLoadService.setCallBack(EmptyCallback.class, (context, view) -> {
                ImageView ivEmptyImage = (ImageView) view.findViewById(R.id.iv_empty_image);
                ivEmptyImage.getLayoutParams().width = UIUtil.dip2px(getContext(), 116);
                ivEmptyImage.getLayoutParams().height = UIUtil.dip2px(getContext(), 116);
                ivEmptyImage.setImageResource(R.mipmap.ic_not_data);
                view.setBackgroundColor(Color.WHITE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 188));
                TextView tvEmptyTip = (TextView) view.findViewById(R.id.textViewMessage);
                tvEmptyTip.setText("暂无直播～");
                params.gravity = Gravity.CENTER_HORIZONTAL;
                view.setLayoutParams(params);
            });
        }

    }

    @Override
    public void showEventNuggets(List<UIEventNugget> nuggetList) {
        // Same pattern as showHomeLives, but success is shown before the data is set, and the
        // empty layout is smaller: an 80dp image in a 109dp-tall frame.
        if (ListUtils.isNotEmpty(nuggetList)) {
            goldLoadService.showSuccess();
            goldAdapter.setNewData(nuggetList);
        } else {
            goldLoadService.showCallback(EmptyCallback.class);
            goldLoadService.setCallBack(EmptyCallback.class, (context, view) -> {
                ImageView ivEmptyImage = (ImageView) view.findViewById(R.id.iv_empty_image);
                ivEmptyImage.getLayoutParams().width = UIUtil.dip2px(getContext(), 80);
                ivEmptyImage.getLayoutParams().height = UIUtil.dip2px(getContext(), 80);
                ivEmptyImage.setImageResource(R.mipmap.ic_not_data);
                view.setBackgroundColor(Color.WHITE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 109));
                params.gravity = Gravity.CENTER_HORIZONTAL;
                view.setLayoutParams(params);
                TextView tvEmptyTip = (TextView) view.findViewById(R.id.textViewMessage);
                tvEmptyTip.setText("暂无今日掘金～");
            });
        }
    }

    private void loadHomeAd() {
        // Asks for icons with imgType 1; the icon grid is filled by showHomeIcons, which ignores a
        // null list.
        e.loadHomeIcons(StringMapper.a("imgType", 1).toString());
    }

    @Override
    public void showLiveMessageList(List<UILiveMessageList> liveList) {
        fillLiveMessages(liveList);
    }

    private void loadHomeEntry() {
        // Uses imgType 9 and also passes 9 as a second argument, unlike loadHomeTopBanner, which
        // sends imgType 1 alone.
        e.loadHomeBanners(StringMapper.a("imgType", 9).toString(),9);
    }

    private void loadClientInfo() {
        // No request is sent while the app component extras lack CACHE_WEB_KEY; when present it
        // goes as appkey, and a missing user id is sent as an empty clientId.
        Object cacheKey = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");
        if (cacheKey != null) {
            String userId = UserUtils.getUserId();
            e.loadClientProfit(StringMapper.a(commonParams)
                    .put("clientId", TextUtils.isEmpty(userId) ? "" : userId)
                    .put("type", 1)
                    .put("appkey", cacheKey).toString());
        }
    }

    private void startRealtimePush() {
        // Starting push on an empty or null list is skipped; loadStock always fills the list
        // first, so this guards only direct calls.
        if (ListUtils.isNotEmpty(stockList)) {
            QuoteService.getInstance().autoPushRealTime(stockList, i_4);
        }
    }

    private void loadTodayHot() {
        // The load is sent with an empty JSON object as its parameter string; loadLiveTimeline and
        // loadHomeRecommend do the same.
        e.loadEventNuggets("{}");
    }

    private void createBadge() {
        // Built on first need by refreshMessageBadge and bound to ivUserMessage, so the count is
        // drawn over that icon with the offset set here.
        badgeView = new QBadgeView(getContext());
        badgeView.setBadgeTextSize(8.0F, true);
        badgeView.setShowShadow(false);
        badgeView.setGravityOffset(4.0f, 3.0f, true);
        badgeView.bindTarget(ivUserMessage);
    }

    private void loadLiveTimeline() {
        e.loadLiveMessages("{}");
    }

    @Override
    public void showEventNuggetsError(com.jess.arms.http.e_2 exception) {
        // Shows the error layout over rvTodayGold at the same 80dp image and 109dp frame as the
        // empty state; the retry registered in initGoldLoader reloads on tap.
        goldLoadService.showCallback(ErrorCallback.class);
        goldLoadService.setCallBack(ErrorCallback.class, (context, view) -> {
            ImageView ivErrorImage = (ImageView) view.findViewById(R.id.iv_error_image);
            ivErrorImage.getLayoutParams().width = UIUtil.dip2px(getContext(), 80);
            ivErrorImage.getLayoutParams().height = UIUtil.dip2px(getContext(), 80);
            view.setBackgroundColor(Color.WHITE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 109));
            params.gravity = Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
        });
        ((BaseActivity) getActivity()).b(exception.b(), 3);

    }

    @Override
    public void onHomeLiveError(com.jess.arms.http.e_2 exception) {
        // The live list gets the unstyled error layout, unlike the nugget list; tapping it runs
        // initLiveLoader's retry.
        liveLoadService.showCallback(ErrorCallback.class);
        ((BaseActivity) getActivity()).b(exception.b(), 3);

    }

    /**
     * Each call builds a new LoadSir with error, empty and loading layouts; register then wraps
     * the given view, so each list gets its own LoadService.
     */
    private LoadSir createLoadSir() {
        return new LoadSir.Builder().addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())    //设置空布局
                .addCallback(new LoadingCallback())  //设置加载布局
                .build();

    }

    /**
     * This and each error callback down to onRemoveConcernError only pass exception.b() and 3 to
     * the host activity's b; each casts getActivity() to BaseActivity, so the fragment must be
     * hosted by one.
     */
    @Override
    public void showHomeBannersError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void onHomeAdError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void onHomeEntryError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void showTopicsError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void onTodayHotError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void showHomeLivesError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void showLiveMessagesError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void onAttentionError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    @Override
    public void onRemoveConcernError(com.jess.arms.http.e_2 exception) {
        ((BaseActivity) getActivity()).b(exception.b(), 3);
    }

    /**
     * Does nothing unless Q() holds. Otherwise it creates the badge on first use and sets it to
     * the count from UserUtils.getSysMsgCount().
     */
    private void refreshMessageBadge() {
        if (!Q()) {
            return;
        }
        int count = UserUtils.getSysMsgCount();
        if (badgeView == null) {
            createBadge();
        }
        badgeView.setBadgeNumber(count);
    }

    private void initScrollListener() {
        // Kept separate from bindScrollListener so initData has one call that builds and attaches
        // offsetListener; it must run before expandHeader, which re-adds that listener.
        bindScrollListener();
    }

    private void expandHeader() {
        // Runs only from the collapsed state reached through offsetListener, so taps while
        // expanded change nothing.
        if (headerCollapsed) {
            headerCollapsed = false;

            // Calls b(true) on each tab page the pager has already created; findFragment returns
            // null for pages not yet built, and they are skipped.
            for (int i = 0; i < tabTitles.length; i++) {
                BaseFragment fragment = ((TabPagerAdapter) uvNewPager.getAdapter())
                        .findFragment(uvNewPager.getViewPager().getId(), i);
                if (fragment != null) {
                    fragment.b(true);
                }
            }
            // Posted sticky so a page that subscribes later still receives the current expanded
            // state; onDestroyView removes it.
            EventBusManager.getInstance().postSticky(new EventNetScroll(true));
            // Restores dragging: touch is re-enabled on the custom behaviour and the drag callback
            // that collapse installed is swapped for one that always allows dragging.
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams()).getBehavior();
            if (appBarLayoutBehavior instanceof AppBarLayoutBehavior) {
                ((AppBarLayoutBehavior) appBarLayoutBehavior).setTouchDisabled(false);
            }
            appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
            srLayoutRefresh.setEnableRefresh(true);

            // Target offset leaves the bar 207dp short of full collapse. With a 900px range and
            // 207dp = 621px, the offset is -(900 - 621) = -279, so the bar animates from -900 to
            // -279 in 300 ms.
            int offset = -(appbarLayout.getTotalScrollRange() - UIUtil.dip2px(getContext(), 200 + 7.0));
            if (offsetAnimator == null) {
                offsetAnimator = new ValueAnimator();
                offsetAnimator.setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR);
                // Each frame writes the animated value straight into the behaviour's top and
                // bottom offset, which moves the app bar without going through the scrolling
                // views.
                offsetAnimator.addUpdateListener((animator) -> appBarLayoutBehavior.setTopAndBottomOffset((int) animator.getAnimatedValue()));
            } else {
                offsetAnimator.cancel();
            }
            offsetAnimator.setDuration(300L);
            offsetAnimator.setIntValues(-appbarLayout.getTotalScrollRange(), offset);
            offsetAnimator.start();
            // The listener is re-added 100 ms into the 300 ms animation, so it tracks the rest of
            // the expansion; headerCollapsed is already false, so the header fade runs again for
            // those offsets.
            i_4.postDelayed(
                    () -> {
                        appbarLayout.addOnOffsetChangedListener(offsetListener);
                    }, 100
            );
            ivHomeClose.setVisibility(View.GONE);
        }
    }

    private void loadUserLive() {
        // Uses adviserRequest with no extra keys, while loadHomeAdvisers adds isPlayDay and empty
        // adviserId and state to liveRequest; both call the same load.
        e.loadHomeLives(StringMapper.a(adviserRequest).toString());
    }

    private void initRecyclerViews() {
        // All four adapters must exist before their show callbacks arrive, since those callbacks
        // use the adapters without a null check.
        initLiveList();
        initTodayGold();
        initHotTalk();
        initLeadList();
    }

    private void bindScrollListener() {
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and negative when scrolling up; its absolute
                // value is the scrolled distance used by every branch below.
                int offset = Math.abs(verticalOffset);
                // The fade runs only while the previous offset was still inside the banner, so
                // once past it the last drawn alpha stays until the offset comes back.
                if (lastScrollY < bannerHeight && !headerCollapsed) {
                    updateHeaderAlpha(offset);
                }
                // At offset 0 the light colours return unless the header is collapsed; from half
                // the banner height on they switch to dark. Between the two, the previous colours
                // stay, for example offsets 1 to 199 with a 400px banner.
                if (offset == 0) {
                    if (!headerCollapsed) {
                        ivUserMessage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.fe_color));
                        tvSearchText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_99_color));
                        ivSearchMarker.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white_99_color));
                    }
                } else if (offset >= bannerHeight / 2) {
                    ivUserMessage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
                    tvSearchText.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_a));
                    ivSearchMarker.setColorFilter(ContextCompat.getColor(getActivity(), R.color.gray_a));
                }
                lastScrollY = offset;
                int scrollRange = appbarLayout.getTotalScrollRange();
                // With a 900px range and a 42dp threshold of 126px, the button hides at 900 and
                // returns only at 774 or less; offsets 775 to 899 keep its current state.
                if (offset >= scrollRange) {
                    if (!robotHidden) {
                        hideRobot();
                    }
                } else if (offset <= scrollRange - scrollThreshold) {
                    if (robotHidden) {
                        showRobot();
                    }
                } else if (offset == 0) {
                    if (robotHidden) {
                        showRobot();
                    }
                }
                // Reaching the full range collapses and locks the header: the sticky event reports
                // false, touch on the custom behaviour is disabled, the drag callback is replaced,
                // the close icon shows and pull-to-refresh is off. The listener is removed 100 ms
                // later, and expandHeader re-adds it.
                if (offset >= scrollRange) {
                    headerCollapsed = true;
                    EventBusManager.getInstance().postSticky(new EventNetScroll(false));
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                    if (appBarLayoutBehavior instanceof AppBarLayoutBehavior) {
                        ((AppBarLayoutBehavior) appBarLayoutBehavior).setTouchDisabled(true);
                    }
                    appBarLayoutBehavior.setDragCallback(new HomeAppBarDragCallback(TabHomePageFragment.this));
                    ivHomeClose.setVisibility(View.VISIBLE);
                    srLayoutRefresh.setEnableRefresh(false);
                    //解绑
                    i_4.postDelayed(
                            () -> {
                                appbarLayout.removeOnOffsetChangedListener(offsetListener);
                            }, 100
                    );
                }
            }
        };
        appbarLayout.addOnOffsetChangedListener(offsetListener);

    }

    private void initGoldLoader() {
        // The retry lambda runs when the wrapped layout is tapped, showing the loading layout and
        // requesting nuggets again.
        goldLoadService = createLoadSir().register(rvTodayGold, (v) -> {
            goldLoadService.showCallback(LoadingCallback.class);
            loadTodayHot();
        });
    }

    private void initHotTalk() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvHotTalk, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        double screenWidth = com.jess.arms.utils.ArmsUtils.getScreenWidth(getContext());
        // Item width is 37% of the screen, truncated: 1080px gives 399px.
        hotTalkAdapter = new HotTalkAdapter(getContext(), (int) (0.37 * screenWidth), null);
        hotTalkAdapter.bindToRecyclerView(rvHotTalk);
        hotTalkAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            // Any item opens the same hot-topic page, as the clHotTalk click does; position and
            // item data are not used.
            UIHomeIconEntity item = ActionNavigator.createIconEntity("hotTopic", new ParameterEntity());
            item.setModuleKey("17l0ylhc0R6274z4");
            String json = ActionNavigator.toJson(item);
            ActionNavigator.navigateWithPermission(d_4, item.getPermission(), "/web/authentication", "webParam", json);
        });

    }

    private void initLeadList() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvLeadList, new LinearLayoutManager(getContext()));
        leadAdapter = new LeadAdapter(null);
        leadAdapter.bindToRecyclerView(rvLeadList);

    }

    private void initLiveList() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvLiveList, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        double screenWidth = UIUtil.getScreenWidth(getContext());
        // Each card is 59% of the screen width, so 1080px gives 637px, leaving part of the next
        // card in view.
        liveAdapter = new HomeLiveAdapter(getContext(), null, (int) (0.59 * screenWidth));
        liveAdapter.bindToRecyclerView(rvLiveList);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper stops each fling on one card, and vwIndicator reads the same snap helper
        // to show which card is centred.
        snapHelper.attachToRecyclerView(rvLiveList);
        vwIndicator.bindRecyclerView(rvLiveList, snapHelper);
        // Change animations take zero time, so the list updates from the 5 s poll redraw without a
        // cross-fade.
        rvLiveList.getItemAnimator().setChangeDuration(0L);
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The data check skips clicks that arrive when the list has been emptied.
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIHomeLive item = (UIHomeLive) adapter.getData().get(position);
                ARouter.getInstance().build("/live/liveDetail")
                        .withString("mLiveRoomId", item.getId())
                        .withString("mVideoRoomId", item.getVideoRoom())
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                        .navigation(d_4);
            }
        });
    }

    private void initLiveLoader() {
        // Same retry pattern as initGoldLoader, reloading through loadHomeAdvisers.
        liveLoadService = createLoadSir().register(rvLiveList, (v) -> {
            liveLoadService.showCallback(LoadingCallback.class);
            loadHomeAdvisers();
        });
    }

    private void initTabNavigator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
                                 @Override
                                 public int getCount() {
                                     // A null or empty title array yields zero tabs instead of
                                     // throwing.
                                     return tabTitles != null && tabTitles.length > 0 ? tabTitles.length : 0;
                                 }

                                 @Override
                                 public IPagerIndicator getIndicator(Context context) {
                                     LinePagerIndicator indicator = new LinePagerIndicator(context);
                                     // MODE_EXACTLY draws the line at the fixed 23dp width under
                                     // each title, not at the title's width.
                                     indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                     indicator.setLineWidth(DensityUtil.dp2px(context, 23));
                                     indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                                     indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                                     indicator.setStartInterpolator(new AccelerateInterpolator());
                                     indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                                     indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                                     return indicator;
                                 }

                                 @Override
                                 public IPagerTitleView getTitleView(Context context, int index) {
                                     ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                                     simplePagerTitleView.setText(tabTitles[index]);
                                     // The selected title grows from 14 to 15 and changes colour
                                     // from blk_a to tab_select_text_color.
                                     simplePagerTitleView.setSelectTextSize(15);
                                     simplePagerTitleView.setUnSelectTextSize(14);
                                     simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                     simplePagerTitleView.setIsBold(true);
                                     int gray = ContextCompat.getColor(context, R.color.blk_a);
                                     simplePagerTitleView.setTextColor(gray);
                                     simplePagerTitleView.setNormalColor(gray);
                                     simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                                     simplePagerTitleView.setOnClickListener((v) -> {
                                         // Title taps move the pager with smooth scrolling;
                                         // ViewPagerHelper below sends pager changes back to the
                                         // indicator.
                                         uvNewPager.setCurrentItem(index, true);
                                     });
                                     return simplePagerTitleView;
                                 }
                             }

        );
        magicIndicator.setNavigator(navigator);
        // Binds to the inner ViewPager of the UltraViewPager, which is the one that pages.
        ViewPagerHelper.bind(magicIndicator, uvNewPager.getViewPager());
    }

    private void initTabPager() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                // Pages are built on demand by createPage for each position the adapter asks for.
                return createPage(position);
            }
        };
        pagerAdapter.setTitles(tabTitles);
        uvNewPager.setAdapter(pagerAdapter);
        // Keeps every tab page alive. It must run after tabTitles is loaded in initData.
        uvNewPager.setOffscreenPageLimit(tabTitles.length);

    }

    private BaseFragment createPage(int position) {
        BaseFragment fragment = null;
        // Positions 0 to 3 each get their own page class; position 3 also gets a bundle with
        // BUNDLE_INFOMATION_INFO "1" and BUNDLE_STOCK_NEW_TYPE 1.
        switch (position) {
            case 0:
                fragment = new PageHomeExcludeNews();
                break;
            case 1:
                fragment = new PageFlashNewsFragment();
                break;
            case 2:
                fragment = new PageRecommendNews();
                break;
            case 3:
                fragment = new PageHomeUserOptional();
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_INFOMATION_INFO", "1");
                bundle.putInt("BUNDLE_STOCK_NEW_TYPE", 1);
                fragment.setArguments(bundle);
                break;
        }
        // Any position beyond 3 returns null, so tab_home_list must not hold more than four
        // titles.
        return fragment;
    }

    private void initPopup() {
        indexStockPopup = new IndexStockPopupView(getContext());
        // Back does not dismiss the popup but a touch outside does; it takes no focus and is
        // centred horizontally.
        popupView = new XPopup.Builder(getContext())
                .dismissOnBackPressed(Boolean.valueOf(false))
                .dismissOnTouchOutside(Boolean.valueOf(true))
                .isRequestFocus(false)
                .isCenterHorizontal(true)
                .asCustom(indexStockPopup);
    }

    private void initBannerAndRefresh() {
        homeBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                homeBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this::onGlobalLayout);
                // Records the banner height once it is laid out, for updateHeaderAlpha and the
                // colour switch point.
                bannerHeight = homeBanner.getHeight();
            }
        });
        srLayoutRefresh.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader layout, int width, int height) {

            }

            @Override
            public void onFooterMoving(com.scwang.smartrefresh.layout.api.RefreshFooter header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(com.scwang.smartrefresh.layout.api.RefreshFooter header, int width, int height) {

            }

            @Override
            public void onFooterStartAnimator(com.scwang.smartrefresh.layout.api.RefreshFooter header, int width, int height) {

            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smartrefresh.layout.api.RefreshHeader layout, int width, int height) {

            }

            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The title bar fades as the pull grows: percent 0.4 gives alpha 0.6, and percent
                // 1 or more hides it.
                llTitleBar.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onFooterFinish(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, boolean isSuccess) {

            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshFooter, boolean isSuccess) {

            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The refresh ends after 600 ms whether or not any reload has answered.
                refreshLayout.finishRefresh(600);
            }
        });

    }

    @Override
    public void showHomeBanners(List<UIHomeBannerEntity> bannerList, int type) {
        // bannerAdviserImg is checked because the answer may arrive when the view is not bound.
        if (bannerAdviserImg != null)
            bannerAdviserImg.setData(bannerList);
    }

    @Override
    public boolean L() {
        return true;
    }

    private void initTodayGold() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvTodayGold, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        goldAdapter = new TodayGoldAdapter(getContext(), null);
        goldAdapter.bindToRecyclerView(rvTodayGold);
        goldAdapter.setOnItemClickListener((adapter, view, position) -> {
            ParameterEntity request = new ParameterEntity();
            // The nugget page and its title click build the same request: only the webkey flag
            // set, then the same module key.
            request.setIsAppendWebkey(1);
            UIHomeIconEntity item = ActionNavigator.createIconEntity("h5", request);
            item.setModuleKey("42vT145rY2Gh9V7C");
            String json = ActionNavigator.toJson(item);
            ActionNavigator.navigateWithPermission(d_4, item.getPermission(), "/web/authentication", "webParam", json);

        });
        // Adds 8dp spacing between items on top of the adapter's own layout.
        rvTodayGold.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(getContext(),8),true,0));
    }

    @Override
    public void showClientProfit(UIClientProfit getClientProfitLead) {
        // Keeps the first entry of the week, month and all-time lists, in that order. With an
        // empty week, month [m1, m2] and all-time [a1], the result is [m1, a1]; a null profit
        // gives an empty list.
        Observable.just(getClientProfitLead)
                .map((profit) -> {
                    List leadList = new ArrayList<>();
                    if (profit != null) {
                        if (ListUtils.isNotEmpty(profit.getLeadListWeek())) {
                            leadList.add(profit.getLeadListWeek().get(0));
                        }
                        if (ListUtils.isNotEmpty(profit.getLeadListMonth())) {
                            leadList.add(profit.getLeadListMonth().get(0));
                        }
                        if (ListUtils.isNotEmpty(profit.getLeadListAll())) {
                            leadList.add(profit.getLeadListAll().get(0));
                        }
                    }
                    return leadList;
                })
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profitList -> {
                    // An empty result leaves the previous leads on screen.
                    if (ListUtils.isNotEmpty(profitList) && leadAdapter != null) {
                        leadAdapter.setNewData(profitList);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIMessagePush(UIPushMessage msg) {
        // Runs on the main thread because the badge view is touched.
        refreshMessageBadge();
    }

    private void loadHomeRecommend() {
        e.loadTopics("{}");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills commonParams, and the two presenters are built here by hand with this as
        // their view, so they must exist before addStock or removeStock run.
        CurriculumComponent.builder().appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
        userPresenter = new UserPresenter(new UserModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
        marketPresenter = new MarketPresenter(new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
    }

    @Override
    public void onRemoveAttention() {
        ((BaseActivity) getActivity()).b("取消自选成功", 2);
        // refreshStocks has no body, so after the message nothing further reloads.
        refreshStocks();
    }

    @Override
    public void onAddAttention(com.rentetia.fortune.mvp.model.entity.EventAttent attent) {
        // The success message shows only after onEventMarketOption has recorded a position.
        if (selectedPosition != -1) {
            ((BaseActivity) getActivity()).b("添加自选成功", 2);
            refreshStocks();
        }
    }

    /**
     * The alpha is the scrolled share of the banner times 255. With bannerHeight 400 and scrollY
     * 200: 200 * 255 = 51000, / 400 = 127, so 0x7F goes into the top byte. Offsets past the banner
     * are capped at full height, giving 255.
     */
    private void updateHeaderAlpha(int scrollY) {
        int offset = Math.min(bannerHeight, scrollY);
        int offsetAlpha = offset * 255;
        llTitleBar.setBackgroundColor((offsetAlpha / bannerHeight) << 24 | whiteBgColor);
        // The edit box ORs this alpha with the bits kept by defaultBgColor's 0x33 mask, so its
        // alpha never drops below those bits; at scroll 0 it keeps them alone.
        llStockEdit.setBackgroundColor((offsetAlpha / bannerHeight) << 24 | defaultBgColor);
    }

    @Override
    public void N() {
        // Stops the push for stockList and clears every callback and message queued on i_4, which
        // also ends the poll loop until P() posts it again.
        QuoteService.getInstance().cancelAutoPushRealTime(i_4);
        i_4.removeCallbacksAndMessages(null);
    }

    private void addStock(String stockCode) {
        // The stock code goes as target; a null second argument is passed with it.
        marketPresenter.addAttention(StringMapper.a("target", stockCode).toString(), null);
    }

    private void removeStock(String stockCode) {
        marketPresenter.removeAttention(StringMapper.a("target", stockCode).toString());
    }

    @Override
    public void P() {
        // Later calls rebuild stockList from currentStock, loading the quote once and restarting
        // the push.
        if (!firstResume) {
            loadStock(currentStock.getStockcode(), currentStock.getCodeType());
        } else {
            firstResume = false;
        }
        // Each call starts the poll loop after 2000 ms; a() keeps it going at 5000 ms.
        i_4.postDelayed(pollRunnable, 2000L);
    }

    private void refreshStocks() {
    }

    private void createGoldLoader() {
    }

    @Override
    public void I() {
        // The status bar is made transparent, vwTopBar is padded for it, and dark icons are
        // requested with 0.2 as the darkening fallback.
        ImmersionBar.with(getActivity())
                .transparentStatusBar()
                .titleBar(vwTopBar, true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The toolbar grows by the status bar height so its 45dp content sits below the
        // transparent bar.
        toolbarTitle.getLayoutParams().height = UIUtil.dip2px(getContext(), 45) + ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * 处理推送过来的数据
     */
    private void showRealtime(Realtime realtime) {
        // A null quote changes nothing; a missing stock or empty name shows the default string as
        // the name.
        if (realtime != null) {
            if (realtime.getStock() != null) {
                if (!TextUtils.isEmpty(realtime.getStock().getStockName())) {
                    tvIndexName.setText(realtime.getStock().getStockName());
                } else {
                    tvIndexName.setText(getString(R.string.default_str));
                }
            } else {
                tvIndexName.setText(getString(R.string.default_str));
            }

            String changeRate = realtime.getPriceChange();
            String rose = realtime.getPriceChangePercent();
            int stateColor = R.color.blk_a;
            // For a change of "1.25" and percent "0.50": parsed > 0, both get "+" and red. "-1.25"
            // keeps its text and turns green. "0" shows the default string for the change, and
            // also for the percent when the new price is 0.
            if (!TextUtils.isEmpty(changeRate)) {
                try {
                    double offset = Double.parseDouble(changeRate);
                    if (offset > 0) {
                        changeRate = "+" + changeRate;
                        rose = "+" + rose;
                        stateColor = R.color.red_color;
                    } else if (offset < 0) {
                        stateColor = R.color.green_color;
                    } else {
                        changeRate = getString(R.string.default_str);
                        if (realtime.getNewPrice() == 0) {
                            rose = getString(R.string.default_str);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty change shows the default string, while the percent text is kept.
                changeRate = getString(R.string.default_str);
            }
            // All three texts share stateColor so price, change and percent always show the same
            // direction colour.
            tvIndexRate.setText(PriceFormatter.formatChange(changeRate, false, realtime.getNewPrice() == 0));
            tvIndexRate.setTextColor(ContextCompat.getColor(getContext(), stateColor));
            tvIndexPrice.setText(PriceFormatter.formatPrice(realtime.getNewPrice()));
            tvIndexPrice.setTextColor(ContextCompat.getColor(getContext(), stateColor));
            tvIndexRose.setText(rose);
            tvIndexRose.setTextColor(ContextCompat.getColor(getContext(), stateColor));
        }
    }

    @Override
    public void showAiStocks(BasePage<List<UIAiStock>> basePage) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void loadStock(String stockCode, int codeType) {
        // Replaces the stock and its list, then loads once and starts push; the old push is not
        // cancelled here.
        currentStock = new Stock(stockCode, codeType);
        stockList = new ArrayList<>();
        stockList.add(currentStock);
        loadRealTime();
        startRealtimePush();
    }

    private void loadRealTime() {
        if (ListUtils.isNotEmpty(stockList)) {
            QuoteService.getInstance().loadRealTime(stockList, i_4);

        }
    }

    private void loadTrend() {
        // currentStock must be set, which loadStock in initData ensures before any trend load.
        QuoteService.getInstance().loadTrend(currentStock, i_4);


    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; a reused view is detached from its old
        // parent first, since a view with a parent cannot be added to a new one. Bound views and
        // their state carry over.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab_home_page, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // whiteBgColor drops its alpha byte; defaultBgColor keeps its RGB and only the alpha bits
        // inside 0x33.
        whiteBgColor = ContextCompat.getColor(getActivity(), R.color.white_c) & 0x00ffffff;
        defaultBgColor = ContextCompat.getColor(getActivity(), R.color.default_bg_color) & 0x33ffffff;
        // Redraws the saved header fade only when both saved values are non-zero; with zero height
        // updateHeaderAlpha would divide by zero.
        if (bannerHeight != 0 && lastScrollY != 0) {
            updateHeaderAlpha(lastScrollY);
        }
        initScrollListener();
        liveRequest = new PageHelper();
        adviserRequest = new PageHelper();
        // f(6) is called on the adviser helper and f(5) on commonParams before any load reads
        // them.
        adviserRequest.f(6);
        scrollThreshold = DensityUtil.dp2px(getContext(), 42);

        commonParams.f(5);
        // Titles must be loaded before the pager and navigator are built, since both size
        // themselves from this array.
        tabTitles = getResources().getStringArray(R.array.tab_home_list);
        followTitles = getResources().getStringArray(R.array.follow_list);
        // The loaders are registered before initHomeContent fires requests, because the show and
        // error callbacks call them without a null check.
        initGoldLoader();
        initLiveLoader();
        initHomeContent();
        new TaskDispatcher()
                .addTask(() -> {
                    initTabPager();
                })
                .addTask(this::initPopup).start();
        initTabNavigator();
        initRecyclerViews();
        initBannerAndRefresh();
        // Seeds currentStock and stockList; P() and a() rely on it having run.
        loadStock("1A0001",4352);
        refreshMessageBadge();
        // Action type "3" opens the authenticated web route with the whole model as JSON; any
        // other type navigates by its action string when set. A null model or empty type does
        // nothing.
        homeBanner.setSliderClick(homeModel -> {
            if (homeModel != null && !TextUtils.isEmpty(homeModel.getActionType())) {
                if ("3".equals(homeModel.getActionType())) {
                    String json = ActionNavigator.toJson(homeModel);
                    ActionNavigator.navigateWithPermission(d_4, homeModel.getPermission(), "/web/authentication", "webParam", json);
                } else {
                    if (!TextUtils.isEmpty(homeModel.getAction())) {
                        ActionNavigator.navigate(d_4, homeModel.getAction(), homeModel.getPermission(), homeModel.getParameter(), true);
                    }
                }
            }
        });
        // Same rule as homeBanner's click, applied to the second banner.
        bannerAdviserImg.setSliderClick(homeModel -> {
            if (homeModel != null && !TextUtils.isEmpty(homeModel.getActionType())) {
                if ("3".equals(homeModel.getActionType())) {
                    String json = ActionNavigator.toJson(homeModel);
                    ActionNavigator.navigateWithPermission(d_4, homeModel.getPermission(), "/web/authentication", "webParam", json);
                } else {
                    if (!TextUtils.isEmpty(homeModel.getAction())) {
                        ActionNavigator.navigate(d_4, homeModel.getAction(), homeModel.getPermission(), homeModel.getParameter(), true);
                    }
                }
            }
        });
        //大盘指数
        com.jakewharton.rxbinding2.view.RxView.clicks(clIndexContent)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(obj -> {
                    // A click opens the popup only when it exists and is hidden; it is given
                    // latestRealtime only if it has no quote yet, so newer pushed quotes are not
                    // overwritten.
                    if (popupView != null && !popupView.isShow()) {
                        if (indexStockPopup.getRealtime() == null) {
                            indexStockPopup.setRealtime(latestRealtime);
                        }
                        popupView.show();
                    }
                });
        //领投圈
        com.jakewharton.rxbinding2.view.RxView.clicks(tvLeadInvest)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(obj -> {
                    // The lead page request asks for token, webkey and user id to be appended,
                    // more than the nugget page asks for.
                    ParameterEntity request = new ParameterEntity();
                    request.setIsAppendToken(1);
                    request.setIsAppendWebkey(1);
                    request.setIsAppendUserId(1);
                    UIHomeIconEntity item = ActionNavigator.createIconEntity("h5", request);
                    item.setModuleKey("Ib1X503O31e8Mrl5");
                    String json = ActionNavigator.toJson(item);
                    ActionNavigator.navigateWithPermission(d_4, item.getPermission(), "/web/authentication", "webParam", json);
                });
        // throttleFirst passes the first tap in each 500 ms window and drops the rest; each
        // binding here is disposed with the fragment's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivHomeClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> expandHeader());
        com.jakewharton.rxbinding2.view.RxView.clicks(fbDragRobot)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> {
                    // When Q() holds the button opens customer service; otherwise g gets
                    // "LOGIN_BACK".
                    if (Q()) {
                        ActionNavigator.openCustomerService(getContext(), null);
                    } else {
                        g("LOGIN_BACK");
                    }
                });
        // The message icon and search box each open a fixed route through f.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivUserMessage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> f("/user/messageSystem"));
        com.jakewharton.rxbinding2.view.RxView.clicks(llStockEdit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> f("/search/details"));
        //直播间
        com.jakewharton.rxbinding2.view.RxView.clicks(tvLiveTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> {
                    f("/live/todayLive");
                });
        //热门话题
        com.jakewharton.rxbinding2.view.RxView.clicks(clHotTalk)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> {
                    UIHomeIconEntity item = ActionNavigator.createIconEntity("hotTopic", new ParameterEntity());
                    item.setModuleKey("17l0ylhc0R6274z4");
                    String json = ActionNavigator.toJson(item);
                    ActionNavigator.navigateWithPermission(d_4, item.getPermission(), "/web/authentication", "webParam", json);
                });
        //今日掘金
        com.jakewharton.rxbinding2.view.RxView.clicks(tvTodayGold)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(i -> {
                    ParameterEntity request = new ParameterEntity();
                    request.setIsAppendWebkey(1);
                    UIHomeIconEntity item = ActionNavigator.createIconEntity("h5", request);
                    item.setModuleKey("42vT145rY2Gh9V7C");
                    String json = ActionNavigator.toJson(item);
                    ActionNavigator.navigateWithPermission(d_4, item.getPermission(), "/web/authentication", "webParam", json);
                });
        // Ends the refresh after 600 ms and re-fires all home requests; the lists update when
        // their answers arrive.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(600);
            initHomeContent();
        });

    }

    /**
     * Fires nine independent requests in no required order; loadHomeAdvisers and loadUserLive both
     * call loadHomeLives, differing only in their parameters.
     */
    private void initHomeContent() {
        loadHomeTopBanner();
        loadHomeAd();
        loadHomeRecommend();
        loadHomeAdvisers();
        loadLiveTimeline();
        loadHomeEntry();
        loadTodayHot();
        loadUserLive();
        loadClientInfo();
    }

    private void loadHomeAdvisers() {
        // Empty adviserId and state are sent explicitly, alongside isPlayDay "1".
        e.loadHomeLives(StringMapper.a(liveRequest)
                .put("isPlayDay", "1")
                .put("adviserId", "")
                .put("state", "").toString());
    }

    @Override
    public boolean a(Message msg) {
        int what = msg.what;
        // For 513 the first quote in the list is taken as the one for currentStock without
        // matching codes; an empty list changes nothing.
        if (what == 513) {
            ArrayList<Realtime> oneStockInfoList = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(oneStockInfoList)) {
                latestRealtime = oneStockInfoList.get(0);
                if (indexStockPopup != null) {
                    indexStockPopup.setRealtime(latestRealtime);
                }
                showRealtime(latestRealtime);
            }
        } else if (what == 769) {
            // Trend data goes only to the popup; an empty list leaves its old trend.
            List trendModelList1 = (List) msg.obj;
            if (ListUtils.isNotEmpty(trendModelList1)) {
                if (indexStockPopup != null) {
                    indexStockPopup.setTrendData(trendModelList1);
                }
            }
        } else if (what == 2561) {
            ArrayList<Realtime> realtimeList = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(realtimeList)) {
                for (Realtime realtime : realtimeList) {
                    // Pushed quotes are matched by stock code, so quotes for other stocks in the
                    // batch are ignored; each match redraws the card.
                    if (realtime != null && realtime.getStock() != null && currentStock.getStockcode().equals(realtime.getStock().getStockcode())) {
                        latestRealtime = realtime;
                        if (indexStockPopup != null) {
                            indexStockPopup.setRealtime(latestRealtime);
                        }
                        showRealtime(latestRealtime);
                    }
                }
            }
        } else if (what == MARKET_POLL_WHAT) {
            // The trend reloads only when the network is connected and the popup is visible, while
            // advisers reload on every tick.
            if (NetworkState.isConnected()) {
                if (popupView != null) {
                    if (popupView.isShow()) {
                        loadTrend();
                    }
                }
            }
            loadHomeAdvisers();
            i_4.postDelayed(pollRunnable, 5000L);
        }
        // Every message is reported as handled, including unknown codes.
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero values are ignored, matching onSaveInstanceState, which never writes zeros.
        if (savedInstanceState != null) {
            int bannerHeight = savedInstanceState.getInt("BANNER_HEIGHT");
            if (bannerHeight != 0) {
                this.bannerHeight = bannerHeight;
            }
            int lastScrollY = savedInstanceState.getInt("LAST_SCROLL_Y");
            if (lastScrollY != 0) {
                this.lastScrollY = lastScrollY;
            }
        }
    }

    @Subscribe
    public void onEventMarketOption(EventMarketOption marketOption) {
        // Without Q() the user is sent to g("LOGIN_BACK"); otherwise a non-empty stock is added
        // when getmIsConcern() is 1 and removed for any other value, and its position is recorded
        // first.
        if (marketOption != null) {
            if (Q()) {
                if (!TextUtils.isEmpty(marketOption.getmStockInfo())) {
                    selectedPosition = marketOption.getmPositon();
                    if (marketOption.getmIsConcern() == 1) {
                        addStock(marketOption.getmStockInfo());
                    } else {
                        removeStock(marketOption.getmStockInfo());
                    }
                }
            } else {
                g("LOGIN_BACK");
            }
        }
    }

    @Subscribe
    public void onStockQuote(EventStockQuote stockQuote) {
        // Only fromType 0 is handled; an empty code or the stock already shown is ignored.
        // Switching from code A to B resets the popup's previous close to -1, reloads the quote
        // and push, and loads B's trend.
        if (stockQuote != null && stockQuote.getFromType() == 0) {
            if (TextUtils.isEmpty(stockQuote.getStockCode())) {
                return;
            }
            if (currentStock.getStockcode().equals(stockQuote.getStockCode())) {
                return;
            }
            indexStockPopup.setPreClosePrice(-1);
            loadStock(stockQuote.getStockCode(), stockQuote.getCodeType());
            loadTrend();
        }
    }

    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess loginSuccess) {
        // Re-fires all home requests after login, so content tied to the user id is reloaded.
        initHomeContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotMessage(EventNotReadMessage msg) {
        // Null events are ignored; otherwise the badge count is reread.
        if (msg != null) {
            refreshMessageBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUIMessagePush(UIMessagePush push) {
        refreshMessageBadge();
    }

    @Subscribe
    public void onEventUserStockChange(EventUserStockChange change) {
        refreshStocks();
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // Reloads the current quote when this event arrives; subscribers here with no thread mode
        // run on the thread that posts the event.
        loadRealTime();
    }

    @Subscribe
    public void onEventHomeIndex(EventHomeIndex event) {
        // Loads the trend for currentStock whenever this event arrives, even when the popup is
        // hidden.
        loadTrend();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay and message flipping stop on pause and restart in onResume.
        homeBanner.stopAutoPlay();
        viewFlipper.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeBanner.startAutoPlay();
        viewFlipper.startFlipping();
    }

    @Override
    public void onDestroyView() {
        // Clears the sticky collapse state so a subscriber registering later does not receive the
        // value posted by this view.
        EventBusManager.getInstance().removeStickyEvent(EventNetScroll.class);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Zero values are not written, and onCreate treats a missing key as zero.
        if (bannerHeight != 0) {
            outState.putInt("BANNER_HEIGHT", bannerHeight);
        }
        if (lastScrollY != 0) {
            outState.putInt("LAST_SCROLL_Y", lastScrollY);
        }
        // The current total scroll range is saved under key "6666".
        outState.putInt("6666", appbarLayout.getTotalScrollRange());
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onCountError(arg0);
        UserContract.UserView.super.onCountError(arg0);
    }

    @Override
    public void onDeleteError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onDeleteError(arg0);
        UserContract.UserView.super.onDeleteError(arg0);
    }

    @Override
    public void onDetailError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onDetailError(arg0);
        UserContract.UserView.super.onDetailError(arg0);
    }

    @Override
    public void onHomeIconsError(com.jess.arms.http.e_2 arg0) {
        HomeContract.LiveHomeView.super.onHomeIconsError(arg0);
        UserContract.UserView.super.onHomeIconsError(arg0);
    }

    @Override
    public void onLoadError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onLoadError(arg0);
        UserContract.UserView.super.onLoadError(arg0);
    }

    @Override
    public void onOrderError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onOrderError(arg0);
        UserContract.UserView.super.onOrderError(arg0);
    }

    @Override
    public void onSearchError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onSearchError(arg0);
        UserContract.UserView.super.onSearchError(arg0);
    }

    @Override
    public void onSubmitError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void showError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.showError(arg0);
        UserContract.UserView.super.showError(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }

    @Override
    public void showLoadError(com.jess.arms.http.e_2 arg0) {
        // Unlike the other merged callbacks, this one runs the home and market defaults rather
        // than market and user.
        HomeContract.LiveHomeView.super.showLoadError(arg0);
        PlateContract.MarketView.super.showLoadError(arg0);
    }

    @Override
    public void onAddConcernError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onAddConcernError(arg0);
        UserContract.UserView.super.onAddConcernError(arg0);
    }

    @Override
    public void onAddConcernSuccess() {
        PlateContract.MarketView.super.onAddConcernSuccess();
        UserContract.UserView.super.onAddConcernSuccess();
    }

    @Override
    public void onRemoveConcernSuccess() {
        PlateContract.MarketView.super.onRemoveConcernSuccess();
        UserContract.UserView.super.onRemoveConcernSuccess();
    }
}
