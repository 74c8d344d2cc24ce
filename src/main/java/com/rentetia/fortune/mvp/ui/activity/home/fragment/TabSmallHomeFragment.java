/*
 * Builds a scrolling home page from stacked sections and keeps an index quote panel in the title
 * bar up to date. The sections are a banner, icons, section titles, a live card, an opinion list,
 * the AI stock pool, a daily strategy row, a paged parsing list and a load-more footer. Loads go
 * out through calls on e, and the show and on…Error callbacks store the results in fields that the
 * section adapters read when they bind. Quote calls to QuoteService receive i_4, and a(Message)
 * handles the quote, trend, push and poll messages by their what. initData builds every adapter
 * before the first load and then subscribes the default index, while P and N start and stop a
 * repeating poll.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.view.DimRegularText;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.willy.ratingbar.ScaleRatingBar;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.mvp.model.entity.EventHomeIndex;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventNotReadMessage;
import com.rentetia.fortune.mvp.model.entity.EventStockQuote;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.model.entity.UIAIStockPoolInfo;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UITrendPanel;
import com.rentetia.fortune.mvp.model.entity.VideoLstBean;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.adapter.HomeSectionAdapter;
import com.rentetia.fortune.mvp.ui.widget.DragFloatActionButton;
import com.rentetia.fortune.mvp.ui.widget.IndexStockPopupView;
import com.rentetia.fortune.mvp.ui.widget.UIHomeBannerView;
import com.rentetia.fortune.mvp.ui.widget.UIIconView;
import com.rentetia.fortune.service.bean.UIMessagePush;
import com.rentetia.fortune.service.bean.UIPushMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 首页
 */
public class TabSmallHomeFragment extends BaseFragment<HomePresenter>
        implements HomeContract.LiveHomeView, PlateContract.MarketView,
        UserContract.UserView, k0 {

    @BindView(R.id.ll_stock_edit)
    QMUIRoundLinearLayout llStockEdit;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.ll_title_bar)
    ConstraintLayout llTitleBar;
    @BindView(R.id.tv_search_text)
    TextView tvSearchText;
    @BindView(R.id.iv_search_marker)
    ImageView ivSearchMarker;
    @BindView(R.id.tv_index_name)
    TextView tvIndexName;
    @BindView(R.id.tv_index_price)
    DimRegularText tvIndexPrice;
    @BindView(R.id.tv_index_rate)
    DimRegularText tvIndexRate;
    @BindView(R.id.tv_index_rose)
    DimRegularText tvIndexRose;
    @BindView(R.id.iv_excollse_icon)
    ImageView ivExcollseIcon;
    @BindView(R.id.cl_index_content)
    ConstraintLayout clIndexContent;
    @BindView(R.id.iv_user_message)
    ImageView ivUserMessage;
    /**
     * Filled by the inject call in setupFragmentComponent. initRecyclerView and requestHomePage
     * both call it, so it must be injected before initData runs.
     */
    @Inject
    PageHelper homePager;
    @BindView(R.id.fb_drag_robot)
    DragFloatActionButton fbDragRobot;
    @BindView(R.id.rv_main_content)
    RecyclerView rvMainContent;
    /**
     * The live-card views here and in liveImage, liveStateIcon, liveTitleView and liveStateText
     * are captured when the single live row binds. This lets refreshLiveCard update the card later
     * without a rebind. Until that first bind they are null, and refreshLiveCard skips them.
     */
    private QMUIRoundLinearLayout liveInfoLayout;
    /**
     * Kept across view recreation: a(...) hands back this same instance instead of inflating the
     * layout again.
     */
    private View rootView;
    private LayoutInflater inflater;// 布局加载对象
    /**
     * The insertion order in this list is the top-to-bottom order of the sections, because the
     * whole list is handed to delegateAdapter in one setAdapters call.
     */
    private LinkedList<DelegateAdapter.Adapter> adapterList;// 各区块的 adapter
    private DelegateAdapter delegateAdapter;
    private RecyclerView.RecycledViewPool recycledViewPool;// 缓存池 滑动卡顿可以通过这个优化
    private HomeSectionAdapter bannerAdapter;
    private HomeSectionAdapter iconAdapter;
    private HomeSectionAdapter liveAdapter;// 直播适配器
    private HomeSectionAdapter talkAdapter;
    private HomeSectionAdapter aiStockAdapter;
    private HomeSectionAdapter parsingAdapter;
    private HomeSectionAdapter footerAdapter;
    private List<UIHomeBannerEntity> banners;// 轮播图
    private ImageView liveImage;
    private ImageView liveStateIcon;
    private List<UIHomeIconEntity> icons;// 图标 item
    private TextView liveTitleView;
    private TextView liveStateText;
    /**
     * Null until the first live-info reply arrives, and while it is null the live section reports
     * zero rows.
     */
    private com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo liveInfo;
    /**
     * talkPanels, parsingPanels and aiStockPool each hold the records from the last reply. A null
     * list makes its adapter report zero rows and makes onBindViewHolder return early.
     */
    private List<UITrendPanel> talkPanels;// 市场 观点
    private List<UITrendPanel> parsingPanels;// 解析
    private List<UIAIStockPoolInfo> aiStockPool;// AI优选股池
    /**
     * Page state for the opinion and parsing requests, turned into the request string by
     * StringMapper.a. J calls parsingPager.d() and K calls parsingPager.e() before each parsing
     * request.
     */
    private PageHelper talkPager;
    private PageHelper parsingPager;
    /**
     * The one stock whose quotes this page follows. subscribeStock replaces it, and a(Message)
     * drops pushed quotes for any other code.
     */
    private Stock currentStock;
    /**
     * Null until the first subscribeStock, and after that always a one-element list holding
     * currentStock. The QuoteService calls are skipped while it is null or empty.
     */
    private ArrayList<Stock> stockList;
    private Realtime realtime;// 默认显示上证数据
    /**
     * Created once in initPopup and wrapped by popupView. a(Message) keeps feeding it quotes and
     * trend data even while it is hidden, so it is current when shown.
     */
    private IndexStockPopupView indexPopup;
    private BasePopupView popupView;
    private int scrollThreshold;// 超过该值 标题显示背景色
    /**
     * Holds the RGB part only. updateTitleBarBackground ORs a scroll-driven alpha into the top
     * byte; stockEditBgColor does the same for the search box.
     */
    private int titleBarBgColor;
    private int stockEditBgColor;
    private QBadgeView messageBadge;
    /**
     * True when the next parsing reply should replace parsingPanels (set by K) and false when it
     * should be appended (set by J). It starts true, so the first reply replaces.
     */
    private boolean isRefreshing = true;
    /**
     * This is the footer state read by the footer adapter: 0 loading, 1 finished, 2 error, 3
     * blank. States 0 and 2 also stop scroll-triggered loading.
     */
    private int loadState = 0;
    /**
     * Distance from the end of the list at which the load-more listener fires.
     */
    private int prefetchCount = 5;
    /**
     * The vertical offset seen on the previous scroll event. The title-bar tint only updates while
     * this value is below scrollThreshold.
     */
    private int scrollOffset;
    /**
     * Page count from the last parsing reply, handed to parsingPager.b in the load-more check.
     */
    private int totalPages;
    // 定时轮询消息
    public static final int MSG_POLL_REALTIME = AppManager.k();
    /**
     * Posted by P and again after each poll. It only sends MSG_POLL_REALTIME, so the work itself
     * runs inside a(Message).
     */
    private Runnable realtimePoller = () -> i_4.sendEmptyMessage(MSG_POLL_REALTIME);
    /**
     * Lets the first call to P skip resubscribing, because initData has just subscribed. Later
     * calls to P resubscribe currentStock.
     */
    private boolean firstPoll = true;

    /**
     * Only requests the AI stock pools, passing StringMapper.a(homePager) as a string.
     * showAiStockPools stores the reply, and onAddConcernSuccess and onCancelConcernSuccess call
     * this again.
     */
    private void requestHomePage() {
        e.loadAiStockPools(StringMapper.a(homePager).toString());
    }

    private void startRealtimePush() {
        // Does nothing until stockList has an entry. The push is started with i_4, and N cancels
        // it through cancelAutoPushRealTime with the same i_4.
        if (ListUtils.isNotEmpty(stockList))
            QuoteService.getInstance().autoPushRealTime(stockList, i_4);
    }

    private void initMessageBadge() {
        // Creates the badge shown over ivUserMessage with 8sp text, no shadow and a 4 by 3 dp
        // offset. refreshMessageBadge calls this lazily the first time it needs the badge.
        messageBadge = new QBadgeView(getContext());
        messageBadge.setBadgeTextSize(8.0F, true);
        messageBadge.setShowShadow(false);
        messageBadge.setGravityOffset(4.0F, 3.0F, true);
        messageBadge.bindTarget(ivUserMessage);
    }

    private void refreshMessageBadge() {
        // When Q() is false the method returns without touching the badge, so a number already on
        // it stays as it was.
        if (!Q()) {
            return;
        }

        // The system-message count from UserUtils becomes the badge number each time this runs,
        // replacing the earlier value.
        int userId = UserUtils.getSysMsgCount();
        if (messageBadge == null) initMessageBadge();
        messageBadge.setBadgeNumber(userId);
    }

    private void initRecyclerView() {
        // homePager.f(3) and talkPager.f(1) are called before any request string is built from
        // these helpers. parsingPager gets no such call and starts as constructed.
        homePager.f(3);
        talkPager = new PageHelper();
        talkPager.f(1);
        parsingPager = new PageHelper();
        inflater = LayoutInflater.from(getContext());
        // vlayout核心对象 可以为每个子列表设置不同的layout
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvMainContent.setLayoutManager(layoutManager);
        rvMainContent.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // No further pages load while a page is loading (state 0) or while the
                        // footer shows the error state 2. From there only a tap on the footer
                        // retries, through J.
                        if (!parsingPager.b(totalPages) ||
                                loadState == 2 || loadState == 0) return;

                        //当前RecyclerView显示出来的最后一个的item的position
                        int lastPosition = ((VirtualLayoutManager) recyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();

                        //当前RecyclerView的所有子项个数
                        int itemCount = recyclerView.getAdapter().getItemCount();
                        // Fires once the last visible position is within prefetchCount of the item
                        // count. For example, with 40 items and prefetchCount 5 it fires at
                        // position 35 or later. Position 0 never fires, so a list showing only its
                        // first item does not page.
                        if (lastPosition > 0 && lastPosition >= itemCount - prefetchCount) {
                            // Setting state 0 before J does two things. It shows the spinner in
                            // the footer, and it makes the guard above ignore further scroll
                            // events until showTrendPanels or onTrendPanelsError changes the
                            // state.
                            loadState = 0;
                            footerAdapter.notifyDataSetChanged();
                            J();
                        }
                    }
                });
        // The pool is built before it is attached, and all sections then draw their reusable views
        // from this one pool.
        initRecycledViewPool();
        rvMainContent.setRecycledViewPool(recycledViewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvMainContent.setAdapter(delegateAdapter);
        // A zero change duration makes rebinds after a data change appear at once instead of
        // through the item animator's change animation.
        rvMainContent.getItemAnimator().setChangeDuration(0L);
        adapterList = new LinkedList<>();
        // Every section is added to adapterList first and set in one call, so the call order in
        // addAllAdapters fixes the order on screen.
        addAllAdapters();
        delegateAdapter.setAdapters(adapterList);
    }

    private void addAllAdapters() {
        // The view types passed to addTitleAdapter (2, 6, 10) and addHomeMoreAdapter (5) fill the
        // gaps between the fixed types of the other sections. Those are 0 banner, 1 icons, 3 live,
        // 4 opinions, 7 and 8 AI pool, 9 strategy and 11 to 14 parsing. These numbers are the keys
        // used in initRecycledViewPool.
        addBannerAdapter();// banner
        addIconAdapter();//  icon
        addTitleAdapter(getString(R.string.general_trend), 2, false,
                "http://h5.example/web-component/aichaogu/index.html#/dsjx");// 板块态势
        addLiveAdapter();// 直播
        addTalkAdapter();//    观点
        addHomeMoreAdapter(5,
                "http://h5.example/web-component/aichaogu/index.html#/dsjx");// 观点底部
        addTitleAdapter(getString(R.string.ai_stock_pool), 6, false,
                "http://h5.example/web-component/aichaogu/index.html#/index");//  Ai 优选股池
        addAiStockTitleAdapter();//  Ai 优选股池标题
        addAiStockAdapter();// 优选股池
        addStrategyAdapter();
        addTitleAdapter(getString(R.string.dish_in_parsing), 10, true,
                "http://h5.example/web-component/aichaogu/index.html#/pzjx");//  解析标题
        addParsingAdapter();// 解析列表
        addFooterAdapter();// 加载更多
    }

    private void addAiStockTitleAdapter() {
        // A single fixed 32dp row of type 7 that only inflates vlayout_ai_stock_title. It
        // overrides no binding, so it shows the layout as inflated.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getContext(), 32));
        HomeSectionAdapter stockTitleAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
                    @Override
                    public int getItemViewType(int position) {
                        return 7;
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(
                                        R.layout.vlayout_ai_stock_title, parent, false));
                    }
                };
        adapterList.add(stockTitleAdapter);
    }

    /**
     * 添加AI优选股池
     */
    private void addAiStockAdapter() {
        // Each pool entry is a 48dp row of type 8. The row count follows aiStockPool, which
        // showAiStockPools replaces before notifying this adapter.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getContext(), 48));
        aiStockAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 0, layoutParams) {

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        // A null or empty pool returns before any view is looked up, which leaves
                        // the row as it was last bound.
                        if (!ListUtils.isNotEmpty(aiStockPool)) return;
                        UIAIStockPoolInfo info = aiStockPool.get(position);
                        if (info != null) {
                            ScaleRatingBar ratingBar =
                                    holder.itemView.findViewById(R.id.mr_stock_rating);
                            TextView stockName = holder.itemView.findViewById(R.id.tv_stock_name);
                            TextView stockWeek = holder.itemView.findViewById(R.id.tv_position_week);
                            TextView stockMaxRate = holder.itemView.findViewById(R.id.tv_max_rate);
                            // An empty name is written as empty text, so a recycled row never
                            // keeps the previous stock's name.
                            if (!TextUtils.isEmpty(info.getStockName())) {
                                stockName.setText(info.getStockName());
                            } else {
                                stockName.setText("");
                            }
                            ChangeColorUtil.setRateText(TabSmallHomeFragment.this.d_4, stockMaxRate,
                                    info.getMaxPxChangeRate(), false, true, true);
                            // The share count gets the day suffix, so a count of 5 is shown as
                            // "5天". The star count goes straight to the rating bar.
                            stockWeek.setText(info.getShareCount() + "天");
                            ratingBar.setRating(info.getStarCount());
                            // 股票详情
                            stockName.setOnClickListener(v -> {
                                // ClickUtils.isFastClick drops a tap that comes too soon after the
                                // one before, so repeated taps cannot open the page twice.
                                if (ClickUtils.isFastClick(v)) return;

                                if (info != null) {
                                    // The detail bundle is built from the stock code and code
                                    // type, with null, "0" and false as the remaining arguments.
                                    // The page opens with a right-in, left-out transition through
                                    // ARouter.
                                    Bundle bundle =
                                            PageStockDetail.createBundleWithList(info.getStockCode(),
                                                    info.getCodeType(),
                                                    null,
                                                    "0",
                                                    false);
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/market/stockDetail")
                                            .with(bundle)
                                            .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                            .navigation(TabSmallHomeFragment.this.d_4);
                                }
                            });
                            // A tap on the rest of the row opens the pool's H5 page. Taps on the
                            // name are taken by the name's own listener above.
                            holder.itemView.setOnClickListener(v -> {
                                if (ClickUtils.isFastClick(v)) return;

                                ParameterEntity entity = new ParameterEntity();
                                entity.setHaveQuestion(true);
                                entity.setIsAppendToken(1);
                                entity.setIsAppendUserId(1);
                                // Product id and name are appended as they are: productId 7 with
                                // the name Alpha gives a URL ending in
                                // "?productId=7&productName=Alpha". The HaveQuestion,
                                // IsAppendToken and IsAppendUserId flags are set on the same
                                // entity.
                                entity.setUrl(
                                        new StringBuilder("http://h5.example/web-component/aichaogu/index.html#/stub?productId=")
                                                .append(info.getProductId())
                                                .append("&productName=")
                                                .append(info.getProductName())
                                                .toString()
                                );
                                // Passes the action "h5", 0, the entity and true. The banner's
                                // click passes its own action and permission with false instead.
                                ActionNavigator.navigate(
                                        TabSmallHomeFragment.this.getContext(),
                                        "h5",
                                        0,
                                        entity,
                                        true);
                            });
                        }
                    }

                    @Override
                    public int getItemCount() {
                        return ListUtils.isNotEmpty(aiStockPool) ? aiStockPool.size() : 0;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 8;
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_stock_ai_info, parent, false));
                    }
                };
        adapterList.add(aiStockAdapter);
    }

    // 添加每日一策
    private void addStrategyAdapter() {
        // A single 88dp row of type 9. Its count follows aiStockPool, so it appears only while the
        // pool has entries.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getContext(), 88));
        HomeSectionAdapter strategyAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        ImageView perDay = holder.itemView.findViewById(R.id.iv_strategy_img);
                        // The picture is the bundled ic_today_go drawable, so every bind loads the
                        // same image, with bg_defaultpic as the error image.
                        com.jess.arms.http.imageloader.glide.GlideArms.with(TabSmallHomeFragment.this.d_4)
                                .load(R.drawable.ic_today_go).error(R.drawable.bg_defaultpic).into(perDay);
                        // The tap opens the same H5 address as the AI stock pool title row, with
                        // the token and user-id flags set.
                        holder.itemView.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick(v)) return;
                            ParameterEntity entity = new ParameterEntity();
                            entity.setIsAppendToken(1);
                            entity.setIsAppendUserId(1);
                            entity.setUrl("http://h5.example/web-component/aichaogu/index.html#/index");
                            ActionNavigator.navigate(
                                    TabSmallHomeFragment.this.getContext(),
                                    "h5",
                                    0,
                                    entity,
                                    true);
                        });
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 9;
                    }

                    @Override
                    public int getItemCount() {
                        return ListUtils.isNotEmpty(aiStockPool) ? 1 : 0;
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_today_strategy, parent, false));
                    }

                };
        adapterList.add(strategyAdapter);
    }

    private void requestParsingListPage() {
        // Builds the request string from parsingPager's state plus infoType 3. It passes "3" as
        // the type tag that showTrendPanels and onTrendPanelsError branch on. J and K call
        // parsingPager before calling this.
        e.loadTrendPanels(
                StringMapper.a(parsingPager)
                        .put("infoType", "3")
                        .toString(), "3");
    }

    private void requestTalkList() {
        // The same call shape as the parsing list but with talkPager, infoType 2 and the tag "2".
        // showTrendPanels replaces talkPanels whole with each reply.
        e.loadTrendPanels(
                StringMapper.a(talkPager)
                        .put("infoType", "2")
                        .toString(), "2");
    }

    // 请求实时行情
    private void loadRealtime() {
        // Skipped while stockList is null or empty. Otherwise QuoteService.loadRealTime receives
        // the list together with i_4.
        if (ListUtils.isNotEmpty(stockList))
            QuoteService.getInstance().loadRealTime(stockList, i_4);
    }

    private void loadTrend2() {
        // Asks for trend data for currentStock, which must already be set, as subscribeStock in
        // initData ensures. It is called by onStockQuote, onEventHomeIndex, and the poll while the
        // popup is showing.
        QuoteService.getInstance().loadTrend(currentStock, i_4);
    }

    private void loadBannerData() {
        // Asks for banners with imgType 1, the same argument that requestIcons sends.
        e.loadHomeBannersAgain(
                StringMapper.a(
                        "imgType",
                        1)
                        .toString());
    }

    /**
     * 刷新首页数据
     */
    private void reloadAll() {
        // Each call starts its own load, and their replies may arrive in any order. K sets
        // isRefreshing, so the parsing reply replaces the list. This runs from initData,
        // pull-to-refresh and login success.
        loadBannerData();
        requestIcons();
        // Passes false here, while the poll in a(Message) passes true. showHomeLiveInfo either
        // rebinds the card or updates it in place depending on its own flag.
        requestStockPool(false);
        requestTalkList();

        requestHomePage();
        K();
    }

    // 加载图标
    private void requestIcons() {
        e.loadHomeIcons(StringMapper.a("imgType", 1).toString());
    }

    /**
     * 加载底部
     */
    private void addFooterAdapter() {
        // A single 50dp row placed after every other section. Its text and spinner follow
        // loadState on each bind, so callers change loadState first and then notify this adapter.
        SingleLayoutHelper footerHelper = new SingleLayoutHelper();
        VirtualLayoutManager.LayoutParams lp = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 50));
        footerAdapter =
                new HomeSectionAdapter(getContext(), footerHelper, 1, lp) {
                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(R.layout.item_footer, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        TextView textView = holder.itemView.findViewById(R.id.textview);
                        ProgressBar progressBar = holder.itemView.findViewById(R.id.progressbar);

                        // Only state 0 shows the spinner. A value outside 0 to 3 matches no case
                        // and leaves the text and spinner as they were last bound.
                        switch (loadState) {
                            case 0:
                                textView.setText(R.string.loading);
                                progressBar.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                textView.setText(R.string.loadfinish);
                                progressBar.setVisibility(View.GONE);
                                break;
                            case 2:
                                textView.setText(R.string.loadError);
                                progressBar.setVisibility(View.GONE);
                                break;
                            case 3:
                                textView.setText("");
                                progressBar.setVisibility(View.GONE);
                                break;
                        }

                        // A tap retries only in the error state. The views switch to loading at
                        // once, but loadState stays 2 until the reply arrives, so scrolling still
                        // does not start a second load in the meantime.
                        holder.itemView.setOnClickListener(
                                v -> {
                                    if (ClickUtils.isFastClick(v)) {
                                        return;
                                    }
                                    if (loadState == 2) {
                                        textView.setText(R.string.loading);
                                        progressBar.setVisibility(View.VISIBLE);
                                        //加载更多
                                        TabSmallHomeFragment.this.J();
                                    }
                                });
                    }
                };
        adapterList.add(footerAdapter);
    }

    private void refreshLiveCard() {
        // Needs liveInfo to be non-null. The title is written only when it is non-empty and its
        // view exists, and the state switch runs only after the first bind has captured
        // liveStateText.
        if (!TextUtils.isEmpty(liveInfo.getTitle()) && liveTitleView != null) {
            liveTitleView.setText(liveInfo.getTitle());
        }
        String imgUrl = liveInfo.getVideoImg();
        if (liveStateText != null)
            switch (liveInfo.getState()) {
                case 0:
                    ((QMUIRoundButtonDrawable) liveInfoLayout.getBackground())
                            .a(ContextCompat.getColorStateList(d_4, R.color.gold_yellow_color));
                    liveStateText.setText("预告");
                    com.jess.arms.http.imageloader.glide.GlideArms.with(d_4).load(R.mipmap.ic_home_not)
                            .into(liveStateIcon);
                    break;
                case 1:
                    ((QMUIRoundButtonDrawable) liveInfoLayout.getBackground())
                            .a(ContextCompat.getColorStateList(d_4, R.color.tab_select_text_color));
                    liveStateText.setText("Live");
                    com.jess.arms.http.imageloader.glide.GlideArms.with(d_4).load(R.drawable.ic_live_btn)
                            .into(liveStateIcon);
                    break;
                case 2:
                    // In state 2, the first replay video's image replaces getVideoImg() when that
                    // image is non-empty. An empty or missing video list keeps the live image.
                    if (ListUtils.isNotEmpty(liveInfo.getVideoLst())) {
                        VideoLstBean videoLst = liveInfo.getVideoLst().get(0);
                        if (!TextUtils.isEmpty(videoLst.getVideoImg()))
                            imgUrl = videoLst.getVideoImg();
                    }

                    ((QMUIRoundButtonDrawable) liveInfoLayout.getBackground())
                            .a(ContextCompat.getColorStateList(d_4, R.color.gold_bule_color));
                    liveStateText.setText("回顾");
                    com.jess.arms.http.imageloader.glide.GlideArms.with(d_4).load(R.mipmap.ic_home_play)
                            .into(liveStateIcon);
                    break;
            }

        // No load happens when the final URL is empty, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(imgUrl) && liveImage != null)
            com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity()).load(imgUrl)
                    .error(R.drawable.bg_defaultpic).placeholder(R.drawable.bg_defaultpic).into(liveImage);
    }

    // 直播
    private void addLiveAdapter() {
        // A single 120dp row of type 3 that exists only after liveInfo is set. Binding stores the
        // card's views in fields before calling refreshLiveCard, which is what lets
        // showHomeLiveInfo update the card later without a rebind.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getContext(), 120));
        liveAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
                    @Override
                    public int getItemViewType(int position) {
                        return 3;
                    }

                    @Override
                    public int getItemCount() {
                        return liveInfo != null ? 1 : 0;
                    }

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        if (liveInfo != null) {
                            liveImage = holder.itemView.findViewById(R.id.iv_live_img);
                            liveStateIcon = holder.itemView.findViewById(R.id.iv_live_state);
                            liveTitleView = holder.itemView.findViewById(R.id.tv_title_name);
                            liveStateText = holder.itemView.findViewById(R.id.tv_live_state);
                            liveInfoLayout = holder.itemView.findViewById(R.id.qr_live_info);
                            refreshLiveCard();
                            // The tap opens the live detail route with getBroadcastId() as
                            // mLiveRoomId. liveInfo is read at tap time, so the latest reply's
                            // room is used.
                            holder.itemView.setOnClickListener(view -> {
                                if (ClickUtils.isFastClick(view)) return;

                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/live/liveDetail")
                                        .withString("mLiveRoomId", liveInfo.getBroadcastId())
                                        .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                                        .navigation(TabSmallHomeFragment.this.d_4);
                            });
                        }
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_banner_general, parent, false));
                    }
                };
        adapterList.add(liveAdapter);
    }

    // 市场 观点
    private void addTalkAdapter() {
        // One 102dp row of type 4 for each entry in talkPanels.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getContext(), 102));
        talkAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 0, layoutParams) {

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        Button button = holder.itemView.findViewById(R.id.qb_handpick_talk);
                        if (ListUtils.isNotEmpty(talkPanels)) {
                            TextView mTalk = holder.itemView.findViewById(R.id.tv_teacher_talk);
                            TextView mTalkTime = holder.itemView.findViewById(R.id.tv_talk_time);
                            ImageView mTalkImage = holder.itemView.findViewById(R.id.iv_talk_image);
                            UITrendPanel infoBean = talkPanels.get(position);
                            if (infoBean != null) {
                                if (!TextUtils.isEmpty(infoBean.getTitle())) {
                                    mTalk.setText(infoBean.getTitle());
                                }
                                // qb_handpick_talk is shown only for level 1 entries and hidden
                                // for all others, so recycled rows stay correct.
                                button.setVisibility(infoBean.getLevel() == 1 ? View.VISIBLE : View.GONE);
                                // The ctime string is reformatted from a full date-time with
                                // seconds to month, day, hour and minute.
                                mTalkTime.setText(TimeFormatter.convert(infoBean.getCtime(), "yyyy-MM-dd HH:mm:ss",
                                        "MM-dd HH:mm"));
                                // With no video image the thumbnail is hidden. Otherwise it is
                                // center-cropped, with bg_defaultpic as both placeholder and error
                                // image.
                                if (!TextUtils.isEmpty(infoBean.getVideoImg())) {
                                    mTalkImage.setVisibility(View.VISIBLE);
                                    com.jess.arms.http.imageloader.glide.GlideArms.with(TabSmallHomeFragment.this.d_4).load(infoBean.getVideoImg()).
                                            centerCrop().
                                            placeholder(R.drawable.bg_defaultpic).
                                            error(R.drawable.bg_defaultpic).into(mTalkImage);
                                } else {
                                    mTalkImage.setVisibility(View.GONE);
                                }
                                // The tap passes the route /intelligence/detail, the key
                                // mIntelligenceId and the entry id to a.
                                holder.itemView.setOnClickListener(v -> {
                                    if (ClickUtils.isFastClick(v)) return;
                                    TabSmallHomeFragment.this.a("/intelligence/detail", "mIntelligenceId", infoBean.getId());
                                });
                            }
                        }
                    }

                    @Override
                    public int getItemCount() {
                        return ListUtils.isNotEmpty(talkPanels) ? talkPanels.size() : 0;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 4;
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(R.layout.vlayout_general_item, parent, false));
                    }
                };
        adapterList.add(talkAdapter);
    }

    // 底部 更多
    private void addHomeMoreAdapter(int type, String url) {
        // A 52dp row whose only job is the tap. The tap opens url through ActionNavigator as "h5",
        // with the token and user-id flags set, and type becomes its view type.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtil.dip2px(getActivity(), 52));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        HomeSectionAdapter dapter =
                new HomeSectionAdapter(
                        getActivity(), linearLayoutHelper, 1, layoutParams) {
                    @Override
                    public int getItemViewType(int position) {
                        return type;
                    }

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        holder.itemView.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick(v)) return;
                            ParameterEntity entity = new ParameterEntity();
                            entity.setIsAppendToken(1);
                            entity.setIsAppendUserId(1);
                            entity.setUrl(url);
                            ActionNavigator.navigate(
                                    TabSmallHomeFragment.this.getContext(),
                                    "h5", 0, entity, true);
                        });
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(R.layout.vlayout_home_more, parent, false));
                    }
                };
        adapterList.add(dapter);
    }

    private void initPopup() {
        // Builds the index popup once. A back press does not close it, a touch outside does, it
        // takes no focus and it is centred horizontally. The click handler in initData and the
        // poll both check popupView.isShow().
        indexPopup = new IndexStockPopupView(getContext());
        popupView =
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(Boolean.valueOf(false))
                        .dismissOnTouchOutside(Boolean.valueOf(true))
                        .isRequestFocus(false)
                        .isCenterHorizontal(true)
                        .asCustom(indexPopup);
    }

    private void addBannerAdapter() {
        // A 210dp single row of type 0. The instanceof checks bind it only when the inflated root
        // is a UIHomeBannerView.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(getContext(), 210.0F));
        bannerAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 1, layoutParams) {
                    @Override
                    public int getItemViewType(int position) {
                        return 0;
                    }

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        View view = holder.itemView;
                        if (view instanceof UIHomeBannerView) {
                            UIHomeBannerView homeBannerView = (UIHomeBannerView) view;
                            // A null or empty list leaves the banner untouched. Otherwise the
                            // whole list is handed over and the slide click handler is set again.
                            if (ListUtils.isNotEmpty(banners)) {
                                homeBannerView.setData(banners);
                                //设置默认轮播图点击事件
                                homeBannerView.setSliderClick(
                                        bean -> {
                                            // A slide without an action does nothing on tap.
                                            // Otherwise its action, permission and parameter go to
                                            // ActionNavigator with false as the last argument.
                                            if (!TextUtils.isEmpty(bean.getAction())) {
                                                ActionNavigator.navigate(
                                                        TabSmallHomeFragment.this.getContext(),
                                                        bean.getAction(),
                                                        bean.getPermission(),
                                                        bean.getParameter(),
                                                        false);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(
                                        R.layout.vlayout_small_banner, parent, false));
                    }

                    // Clearing the data when the row is recycled makes the banner drop its slides,
                    // and the next bind hands them over again.
                    @Override
                    public void onViewRecycled(HomeSectionViewHolder holder) {
                        View view = holder.itemView;
                        if (view instanceof UIHomeBannerView) {
                            UIHomeBannerView homeBannerView = (UIHomeBannerView) view;
                            homeBannerView.setData(null);
                        }
                    }
                };
        adapterList.add(bannerAdapter);
    }

    // 头部 title
    private void addTitleAdapter(
            final String title, int viewType, boolean isShowShoot, String url) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each title row sizes its height to its
        // content.
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(-1, -2);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        HomeSectionAdapter tAdapter =
                new HomeSectionAdapter(getActivity(), linearLayoutHelper, 1, layoutParams) {
                    @Override
                    public int getItemViewType(int position) {
                        return viewType;
                    }

                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title_name);
                        View vwLineModel = holder.itemView.findViewById(R.id.vw_line_model);
                        tvTitle.setText(title);
                        // vw_line_model is made visible when isShowShoot is true. When it is
                        // false, the view keeps the visibility it already has.
                        if (isShowShoot) vwLineModel.setVisibility(View.VISIBLE);
                        // A tap on a title opens its url as an H5 page, in the same way as the
                        // more row.
                        holder.itemView.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick(v)) return;
                            ParameterEntity entity = new ParameterEntity();
                            entity.setIsAppendToken(1);
                            entity.setIsAppendUserId(1);
                            entity.setUrl(url);
                            ActionNavigator.navigate(
                                    TabSmallHomeFragment.this.getContext(),
                                    "h5", 0, entity, true);
                        });
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(R.layout.vlayout_home_title, parent, false));
                    }
                };
        adapterList.add(tAdapter);
    }

    private void addIconAdapter() {
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        BaseLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // A top margin of -4dp shifts the icon row up by 4dp, so it overlaps the section above it.
        linearLayoutHelper.setMarginTop(DensityUtil.dp2px(getContext(), -4.0F));
        iconAdapter =
                new HomeSectionAdapter(getActivity(), linearLayoutHelper, 1, layoutParams) {
                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        UIIconView logoWrapper = holder.itemView.findViewById(R.id.ui_icon_view);
                        // The whole icon list goes to one UIIconView, and getItemCount keeps this
                        // row absent until icons is non-empty.
                        if (logoWrapper != null && ListUtils.isNotEmpty(icons)) logoWrapper.setIconList(icons);
                    }

                    @Override
                    public int getItemCount() {
                        return ListUtils.isNotEmpty(icons) ? 1 : 0;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 1;
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        return new HomeSectionViewHolder(
                                inflater.inflate(R.layout.vlayout_icon_list, parent, false));
                    }
                };
        adapterList.add(iconAdapter);
    }

    private void initRecycledViewPool() {
        // Caps how many off-screen views of each view-type number are kept for reuse. The parsing
        // types 11 to 13 get 20 each because that list grows page by page. Type 14, the
        // three-image parsing row, is not listed and keeps RecyclerView's default cap.
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 3); // 轮播
        recycledViewPool.setMaxRecycledViews(1, 3); // 图标
        recycledViewPool.setMaxRecycledViews(2, 3); // 标题
        recycledViewPool.setMaxRecycledViews(3, 4); // 直播
        recycledViewPool.setMaxRecycledViews(4, 8); //   观点
        recycledViewPool.setMaxRecycledViews(5, 3); // 观点 更多
        recycledViewPool.setMaxRecycledViews(6, 3); //   优选 标题
        recycledViewPool.setMaxRecycledViews(7, 6); // 优选 股池 标题
        recycledViewPool.setMaxRecycledViews(8, 3); // 优选 股池
        recycledViewPool.setMaxRecycledViews(9, 6);// 每日一策
        recycledViewPool.setMaxRecycledViews(10, 3); // 市场 解析
        recycledViewPool.setMaxRecycledViews(11, 20); // 解析 无图
        recycledViewPool.setMaxRecycledViews(12, 20);  // 解析 一张图
        recycledViewPool.setMaxRecycledViews(13, 20);  // 解析 两张图
    }

    private void addParsingAdapter() {
        // One row for each entry in parsingPanels. Its type, and so its layout, depends on how
        // many images the entry has. Binding fills the title, time, risk tag, author, lock state
        // and up to three images.
        VirtualLayoutManager.LayoutParams layoutParams =
                new VirtualLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        parsingAdapter =
                new HomeSectionAdapter(getActivity(), new LinearLayoutHelper(), 0, layoutParams) {
                    @Override
                    public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                        if (!ListUtils.isNotEmpty(parsingPanels)) return;
                        UITrendPanel bean = parsingPanels.get(position);
                        if (bean == null) return;
                        TextView mTitle = holder.itemView.findViewById(R.id.tv_parsing_title);
                        TextView mTime = holder.itemView.findViewById(R.id.tv_parsing_time);
                        TextView mState = holder.itemView.findViewById(R.id.tv_lock_state);
                        Button button = holder.itemView.findViewById(R.id.qb_handpick_talk);
                        Button button2 = holder.itemView.findViewById(R.id.qb_panel_name);
                        Button riskBtn = holder.itemView.findViewById(R.id.qb_stock_flag);
                        ImageView imageView = holder.itemView.findViewById(R.id.iv_adviser_img);
                        if (!TextUtils.isEmpty(bean.getTitle())) {
                            mTitle.setText(bean.getTitle());
                        }
                        // The time is written only when ctime is present, using the same
                        // reformatting as the opinion rows.
                        if (!TextUtils.isEmpty(bean.getCtime()))
                            mTime.setText(TimeFormatter.convert(bean.getCtime(), "yyyy-MM-dd HH:mm:ss",
                                    "MM-dd HH:mm"));
                        // Level 1 marks a selected entry. Such an entry shows qb_handpick_talk,
                        // and with risk type 0 it sets qb_panel_name's layout field t to 5dp.
                        // Every other case sets t to 0.
                        boolean isSelect = bean.getLevel() == 1;
                        // Risk types 1, 2 and 3 show qb_stock_flag with a 0.5dp outline and their
                        // own text. Types 1 and 3 reuse the outline colour for the text, while
                        // type 2 uses blk_b text on a gray_a outline. Type 0 hides the flag, and
                        // other values leave it as last bound.
                        switch (bean.getRiskType()) {
                            // 无风险 风/险 提示
                            case 0:
                                if (isSelect)
                                    ((ConstraintLayout.LayoutParams)
                                            button2.getLayoutParams())
                                            .t = UIUtil.dip2px(getActivity(), 5);
                                else
                                    ((ConstraintLayout.LayoutParams)
                                            button2.getLayoutParams())
                                            .t = 0;
                                riskBtn.setVisibility(View.GONE);
                                break;
                            case 1:
                                ColorStateList colorStatePre =
                                        ContextCompat.getColorStateList(
                                                getActivity(),
                                                R.color.tab_select_text_color);
                                riskBtn.setText(getString(R.string.looks_more));
                                ((QMUIRoundButtonDrawable) riskBtn.getBackground())
                                        .a(
                                                UIUtil.dip2px(getActivity(), 0.5),
                                                colorStatePre);
                                riskBtn.setTextColor(colorStatePre);
                                riskBtn.setVisibility(View.VISIBLE);
                                ((ConstraintLayout.LayoutParams)
                                        button2.getLayoutParams())
                                        .t = 0;
                                break;
                            case 2:
                                ColorStateList colorStateUsual =
                                        ContextCompat.getColorStateList(
                                                getActivity(), R.color.gray_a);
                                ((QMUIRoundButtonDrawable)
                                        riskBtn.getBackground())
                                        .a(
                                                UIUtil.dip2px(getActivity(), 0.5),
                                                colorStateUsual);
                                riskBtn.setTextColor(
                                        ContextCompat.getColorStateList(
                                                getActivity(),
                                                R.color.blk_b));
                                riskBtn.setText(getString(R.string.looks_center));
                                riskBtn.setVisibility(View.VISIBLE);
                                ((ConstraintLayout.LayoutParams)
                                        button2.getLayoutParams())
                                        .t = 0;
                                break;
                            case 3:
                                ColorStateList colorStateRisk =
                                        ContextCompat.getColorStateList(
                                                getActivity(),
                                                R.color.tab_green_text_color);
                                ((QMUIRoundButtonDrawable) riskBtn.getBackground())
                                        .a(
                                                UIUtil.dip2px(getActivity(), 0.5),
                                                colorStateRisk);
                                riskBtn.setText(getString(R.string.looks_empty));
                                riskBtn.setTextColor(colorStateRisk);
                                riskBtn.setVisibility(View.VISIBLE);
                                ((ConstraintLayout.LayoutParams)
                                        button2.getLayoutParams())
                                        .t = 0;
                                break;
                        }
                        // An empty author clears qb_panel_name, so a recycled row never shows a
                        // stale name.
                        if (!TextUtils.isEmpty(bean.getAuthor())) {
                            button2.setText(bean.getAuthor());
                        } else {
                            button2.setText("");
                        }
                        button.setVisibility(isSelect ? View.VISIBLE : View.GONE);
                        // isOpen from 0 to 3 picks both the lock text and its colour. Any other
                        // value leaves the previous text and colour in place.
                        switch (bean.getIsOpen()) {
                            case 0:
                                mState.setText(getString(R.string.lock_note));
                                mState.setTextColor(ContextCompat.getColor(TabSmallHomeFragment.this.d_4, R.color.tab_select_text_color));
                                break;
                            case 1:
                                mState.setText(getString(R.string.have_lock_note));
                                mState.setTextColor(ContextCompat.getColor(TabSmallHomeFragment.this.d_4, R.color.led_or_color));
                                break;
                            case 2:
                                mState.setText(getString(R.string.have_auto_lock_note));
                                mState.setTextColor(ContextCompat.getColor(TabSmallHomeFragment.this.d_4, R.color.gold_bule_color));
                                break;
                            case 3:
                                mState.setText(getString(R.string.free));
                                mState.setTextColor(ContextCompat.getColor(TabSmallHomeFragment.this.d_4, R.color.gray_a));
                                break;
                        }
                        List<String> imgs = bean.getImgs();
                        // The first image always goes into iv_adviser_img, and an empty URL loads
                        // bg_defaultpic instead. The size switch then fills the extra views that
                        // only the two-image and three-image layouts have.
                        if (ListUtils.isNotEmpty(imgs)) {
                            String url = imgs.get(0);
                            if (!TextUtils.isEmpty(url)) {
                                com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity()).load(url).
                                        error(R.drawable.bg_defaultpic).placeholder(R.drawable.bg_defaultpic).into(imageView);
                            } else {
                                com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity())
                                        .load(R.drawable.bg_defaultpic).into(imageView);
                            }
                            switch (imgs.size()) {
                                case 1:
                                    break;
                                case 2:
                                    ImageView imageView2 = holder.itemView.findViewById(R.id.iv_adviser_img_two);
                                    String url2 = imgs.get(1);
                                    if (!TextUtils.isEmpty(url2)) {
                                        com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity()).load(url2).
                                                error(R.drawable.bg_defaultpic).
                                                placeholder(R.drawable.bg_defaultpic).into(imageView2);
                                    } else {
                                        com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity())
                                                .load(R.drawable.bg_defaultpic).into(imageView2);
                                    }
                                    break;
                                case 3:
                                    // For three images, the second URL goes into
                                    // iv_adviser_img_two and the third into iv_adviser_img_three.
                                    // Both views belong to vlayout_in_parsing_three.
                                    ImageView imageView3 = holder.itemView.findViewById(R.id.iv_adviser_img_two);
                                    ImageView imageView4 = holder.itemView.findViewById(R.id.iv_adviser_img_three);
                                    String url3 = imgs.get(2);

                                    String url4 = imgs.get(1);
                                    if (!TextUtils.isEmpty(url4)) {
                                        com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity()).load(url4).
                                                error(R.drawable.bg_defaultpic).
                                                placeholder(R.drawable.bg_defaultpic).into(imageView3);
                                    } else {
                                        com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity())
                                                .load(R.drawable.bg_defaultpic).into(imageView3);
                                    }
                                    if (!TextUtils.isEmpty(url3)) {
                                        com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity()).load(url3).
                                                error(R.drawable.bg_defaultpic).
                                                placeholder(R.drawable.bg_defaultpic).into(imageView4);
                                    } else {
                                        com.jess.arms.http.imageloader.glide.GlideArms.with(getActivity())
                                                .load(R.drawable.bg_defaultpic).into(imageView4);
                                    }
                                    break;
                            }
                        }
                        holder.itemView.setOnClickListener(v -> {
                            if (ClickUtils.isFastClick(v)) return;
                            TabSmallHomeFragment.this.a("/intelligence/detail", "mIntelligenceId", bean.getId());
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return ListUtils.isNotEmpty(parsingPanels) ? parsingPanels.size() : 0;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        // The type is 11 plus the entry's image count: 0 images give 11, 1 gives
                        // 12, 2 gives 13 and 3 gives 14. A null list, null entry or empty image
                        // list counts as 0.
                        int count = 0;
                        if (ListUtils.isNotEmpty(parsingPanels)) {
                            UITrendPanel bean = parsingPanels.get(position);
                            if (bean != null)
                                count = ListUtils.isNotEmpty(bean.getImgs()) ? bean.getImgs().size() : 0;
                        }
                        return 11 + count;
                    }

                    @Override
                    public HomeSectionViewHolder onCreateViewHolder(
                            ViewGroup parent, int viewType) {
                        // Maps the types back to layouts: 12 to the single-image layout, 13 to two
                        // images and 14 to three. Anything else, meaning 11 or 15 and above, gets
                        // the no-image layout.
                        switch (viewType) {
                            case 13:
                                return new HomeSectionViewHolder(
                                        inflater.inflate(
                                                R.layout.vlayout_in_parsing_two, parent, false));
                            case 12:
                                return new HomeSectionViewHolder(
                                        inflater.inflate(
                                                R.layout.vlayout_in_parsing, parent, false));
                            case 14:
                                return new HomeSectionViewHolder(
                                        inflater.inflate(
                                                R.layout.vlayout_in_parsing_three, parent, false));
                            default:
                                return new HomeSectionViewHolder(
                                        inflater.inflate(
                                                R.layout.vlayout_in_parsing_not, parent, false));
                        }
                    }
                };
        adapterList.add(parsingAdapter);
    }

    private void initScrollAndRefresh() {
        // scrollThreshold is 201dp in pixels. It sets how far the user must scroll for the title
        // bar to turn fully opaque and for the icons to switch colour.
        scrollThreshold = UIUtil.dip2px(getActivity(), 201);
        rvMainContent.addOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // computeVerticalScrollOffset gives the absolute offset, so the colours
                        // follow the list's position rather than the size of this scroll step.
                        int dis = recyclerView.computeVerticalScrollOffset();
                        // The check uses the previous offset. The call that crosses the threshold
                        // clamps to full opacity, and after that no calls run until the list
                        // scrolls back under it.
                        if (scrollOffset < scrollThreshold) updateTitleBarBackground(dis);

                        // At the very top the message icon and search hint use light colours, and
                        // from half the threshold onward they use dark ones. In between they keep
                        // whichever colours were set last.
                        if (dis == 0) {
                            ivUserMessage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.fe_color));
                            tvSearchText.setTextColor(
                                    ContextCompat.getColor(getActivity(), R.color.white_99_color));
                            ivSearchMarker.setColorFilter(
                                    ContextCompat.getColor(getActivity(), R.color.white_99_color));
                        } else if (dis >= scrollThreshold / 2) {
                            ivUserMessage.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
                            tvSearchText.setTextColor(
                                    ContextCompat.getColor(getActivity(), R.color.gray_a));
                            ivSearchMarker.setColorFilter(
                                    ContextCompat.getColor(getActivity(), R.color.gray_a));
                        }
                        scrollOffset = dis;
                    }
                });

        srLayoutRefresh.setOnMultiPurposeListener(
                new com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener() {
                    @Override
                    public void onStateChanged(
                            @NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout,
                            @NonNull RefreshState oldState,
                            @NonNull RefreshState newState) {
                    }

                    @Override
                    public void onHeaderMoving(
                            com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader,
                            boolean isDragging,
                            float percent,
                            int offset,
                            int headerHeight,
                            int maxDragHeight) {
                        // The title bar fades while the header is pulled. A percent of 0.3 gives
                        // alpha 0.7, and any pull at or past the full header height hides the bar.
                        llTitleBar.setAlpha(1.0F - Math.min(percent, 1.0F));
                    }

                    @Override
                    public void onHeaderStartAnimator(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int headerHeight, int maxDragHeight) {
                    }

                    @Override
                    public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int headerHeight, int maxDragHeight) {
                    }

                    @Override
                    public void onFooterMoving(
                            com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter,
                            boolean isDragging,
                            float percent,
                            int offset,
                            int footerHeight,
                            int maxDragHeight) {
                    }

                    @Override
                    public void onFooterStartAnimator(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, int footerHeight, int maxDragHeight) {
                    }

                    @Override
                    public void onFooterReleased(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, int footerHeight, int maxDragHeight) {
                    }

                    @Override
                    public void onFooterFinish(com.scwang.smartrefresh.layout.api.RefreshFooter refreshFooter, boolean success) {
                    }

                    @Override
                    public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean success) {
                    }

                    @Override
                    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    }

                    @Override
                    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                        // The header closes 600 ms later whatever the loads do. reloadAll then
                        // starts every section's load again.
                        refreshLayout.finishRefresh(600);
                        reloadAll();
                    }
                });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment inside HomeFragmentModule and injects it,
        // which fills the @Inject field homePager.
        CurriculumComponent
                .builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View a(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflates fragment_small_home only once. On later calls the kept view is first removed
        // from its old parent, because Android throws when adding a view that already has a
        // parent. The same view, with its bound children, is returned.
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_small_home, container, false);
        else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters must exist before reloadAll, because the load callbacks call
        // notifyDataSetChanged on them.
        initRecyclerView();
        reloadAll();
        refreshMessageBadge();
        // indexPopup is created before the index is subscribed, because onStockQuote and the popup
        // click handler read it directly.
        initPopup();
        // Masking with 0x00ffffff keeps only the RGB of white_c. Masking with 0x33ffffff also
        // keeps the alpha bits that 0x33 shares with default_bg_color's alpha, and the scroll
        // alpha is ORed on top of both.
        titleBarBgColor = ContextCompat.getColor(getActivity(), R.color.white_c) & 0x00ffffff;
        stockEditBgColor = ContextCompat.getColor(getActivity(), R.color.default_bg_color) & 0x33ffffff;

        //订阅上证指数
        subscribeStock("1A0001", 4352);
        // initScrollAndRefresh comes after the two colours above because the first scroll event
        // already uses them.
        initScrollAndRefresh();

        // throttleFirst keeps only the first click in each 500 ms window, and the RxLifecycle
        // binding ends the subscription with this fragment's lifecycle. The robot button calls
        // openCustomerService when Q() holds, and g("LOGIN_BACK") otherwise.
        com.jakewharton.rxbinding2.view.RxView.clicks(fbDragRobot)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(
                        o -> {
                            if (Q())
                                ActionNavigator.openCustomerService(getContext(), null);
                            else g("LOGIN_BACK");
                        });

        // Uses the same throttling and lifecycle binding. The message icon and the search box each
        // pass their own route to f.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivUserMessage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(
                        o -> f("/user/messageSystem"));

        com.jakewharton.rxbinding2.view.RxView.clicks(llStockEdit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(
                        o -> f("/search/details"));

        com.jakewharton.rxbinding2.view.RxView.clicks(clIndexContent)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .subscribe(
                        o -> {
                            // The popup opens only when popupView.isShow() is false. It gets the latest
                            // realtime only if it has none yet, because a(Message) keeps it
                            // current afterwards.
                            if (popupView != null && !popupView.isShow()) {
                                if (indexPopup.getRealtime() == null)
                                    indexPopup.setRealtime(realtime);
                                popupView.show();
                            }
                        });
    }

    @Override
    public boolean L() {
        return true;
    }

    @Override
    public void I() {
        // Makes the status bar transparent, keeps vwTopBar clear of it, and requests dark
        // status-bar icons with 0.2 as the second argument.
        com.gyf.immersionbar.ImmersionBar.with(getActivity())
                .transparentStatusBar()
                .titleBar(vwTopBar, true)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    @Override
    public void J() {
        // Loads the next parsing page. It clears isRefreshing so showTrendPanels appends, calls
        // parsingPager.d(), then sends the request. It is called by the scroll trigger and by the
        // footer retry.
        isRefreshing = false;
        parsingPager.d();
        requestParsingListPage();
    }

    @Override
    public void K() {
        // Reloads the parsing list. It calls parsingPager.e(), sets isRefreshing so
        // showTrendPanels replaces the list, then sends the request. The flag must be set before
        // the request, because the reply reads it.
        parsingPager.e();
        isRefreshing = true;
        requestParsingListPage();
    }

    // 停止行情推送与轮询
    @Override
    public void N() {
        // Cancels the push and then removes every pending callback and message on i_4. This also
        // stops the realtimePoller chain until P posts it again.
        QuoteService.getInstance().cancelAutoPushRealTime(i_4);
        i_4.removeCallbacksAndMessages(null);
    }

    // 重新订阅行情并开始轮询
    @Override
    public void P() {
        // The first call only clears firstPoll, because initData has just subscribed. Later calls
        // resubscribe currentStock, which therefore must not be null.
        if (!firstPoll) {
            subscribeStock(currentStock.getStockcode(), currentStock.getCodeType());
        } else {
            firstPoll = false;
        }
        // The first poll comes 2 s after P, and each poll then reposts itself 5 s later. Polls
        // therefore run at 2 s, 7 s, 12 s and so on until N.
        i_4.postDelayed(realtimePoller, 2000L);
    }

    @Override
    public boolean a(Message msg) {
        // Returns true for every message, whether or not its what matches one of the cases below.
        int what = msg.what;
        if (what == 513) {//行情
            // Only the first quote in the list is used, since stockList holds a single stock. That
            // quote updates the stored realtime, the popup and the title-bar panel.
            ArrayList<Realtime> realtimes = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(realtimes)) {
                realtime = realtimes.get(0);
                if (indexPopup != null) indexPopup.setRealtime(realtime);
                updateIndexPanel(realtime);
            }
        } else if (what == 769) {//分时图
            // Trend data goes only to the popup, and an empty list or a missing popup is ignored.
            List trendList = (List) msg.obj;
            if (ListUtils.isNotEmpty(trendList) && indexPopup != null) {
                indexPopup.setTrendData(trendList);
            }
        } else if (what == 2561) {
            // Pushed quotes are matched to currentStock by code, and entries without a stock or
            // with another code are skipped. When several quotes match, the last one wins.
            ArrayList<Realtime> pushList = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(pushList)) {
                for (Realtime quote : pushList) {
                    if (quote == null || quote.getStock() == null) continue;
                    if (!currentStock.getStockcode().equals(quote.getStock().getStockcode()))
                        continue;
                    realtime = quote;
                    if (indexPopup != null) indexPopup.setRealtime(realtime);
                    updateIndexPanel(realtime);
                }
            }
        } else if (what == MSG_POLL_REALTIME) {
            // Each poll reloads the live card with the flag set to true. It also loads the trend
            // when the network is connected and popupView.isShow() holds.
            requestStockPool(true);
            if (NetworkState.isConnected()) {
                if (popupView != null && popupView.isShow()) loadTrend2();
            }

            // Reposting here keeps the chain going, and it happens whether or not the loads above
            // succeed.
            i_4.postDelayed(realtimePoller, 5000L);
        }
        return true;
    }

    private void updateIndexPanel(Realtime item) {
        // Fills the name, price, change and percent in one colour chosen by the sign of the
        // change. For example, change "12.5" and percent "0.45%" become "+12.5" and "+0.45%" in
        // red, while "-3.1" keeps its text in green. For "0" the change shows default_str, and the
        // percent does too only when the new price is 0.
        if (item != null) {
            if (item.getStock() != null) {
                // A missing stock or an empty name shows default_str, so the panel never keeps the
                // name of a previous stock.
                if (!TextUtils.isEmpty(item.getStock().getStockName())) {
                    tvIndexName.setText(item.getStock().getStockName());
                } else {
                    tvIndexName.setText(getString(R.string.default_str));
                }
            } else {
                tvIndexName.setText(getString(R.string.default_str));
            }
            String priceChange = item.getPriceChange();
            String priceChangePercent = item.getPriceChangePercent();

            int index = R.color.blk_a;
            if (!TextUtils.isEmpty(priceChange)) {
                // A change that does not parse keeps its raw text, and the three fields keep the
                // neutral blk_a colour.
                try {
                    double change = Double.parseDouble(priceChange);
                    if (change > 0) {
                        priceChange = new StringBuilder("+").append(priceChange).toString();
                        priceChangePercent =
                                new StringBuilder("+").append(priceChangePercent).toString();
                        index = R.color.red_color;
                    } else if (change < 0) {
                        index = R.color.green_color;
                    } else {
                        priceChange = getString(R.string.default_str);
                        if (item.getNewPrice() == 0)
                            priceChangePercent = getString(R.string.default_str);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                priceChange = getString(R.string.default_str);
            }
            // The flag newPrice == 0 is passed to formatChange, and the price itself always goes
            // through formatPrice.
            tvIndexRate.setText(PriceFormatter.formatChange(priceChange, false, item.getNewPrice() == 0));
            tvIndexRate.setTextColor(ContextCompat.getColor(getContext(), index));

            tvIndexPrice.setText(PriceFormatter.formatPrice(item.getNewPrice()));
            tvIndexPrice.setTextColor(ContextCompat.getColor(getContext(), index));

            tvIndexRose.setText(priceChangePercent);
            tvIndexRose.setTextColor(ContextCompat.getColor(getContext(), index));
        }
    }

    /**
     * 更新标题背景色
     *
     * @param offset
     */
    private void updateTitleBarBackground(int offset) {
        // The alpha is the offset scaled to 0..255 over scrollThreshold, placed in the top byte; *
        // and / bind before << and | binds last. With a 603 px threshold, an offset of 301 gives
        // 301*255/603 = 127, so both bars are about half opaque. Any offset past the threshold
        // clamps to 255.
        offset = Math.min(scrollThreshold, offset);
        llTitleBar.setBackgroundColor(offset * 255 / scrollThreshold << 24 | titleBarBgColor);
        llStockEdit.setBackgroundColor(offset * 255 / scrollThreshold << 24 | stockEditBgColor);
    }

    // 订阅行情
    private void subscribeStock(String code, int type) {
        // Replaces the followed stock and its one-element list, then asks for one quote and starts
        // the push for the new list. From then on a(Message) filters pushed quotes by the new
        // code.
        currentStock = new Stock(code, type);
        stockList = new ArrayList<>();
        stockList.add(currentStock);
        //初始化请求
        loadRealtime();
        // 长连接推送
        startRealtimePush();
    }

    private void requestStockPool(boolean withLoading) {
        // Sends "{}" as the argument and passes withLoading through unchanged.
        e.loadHomeLiveInfo("{}", withLoading);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onStockQuote(EventStockQuote event) {
        // Only events with fromType 0 and a non-empty code switch the panel. A code equal to the
        // current one returns early, so it is not subscribed again.
        if (event != null && event.getFromType() == 0 && !TextUtils.isEmpty(event.getStockCode())) {
            if (currentStock.getStockcode().equals(event.getStockCode())) return;
            // A switch resets the popup's previous close to -1, subscribes the new stock and loads
            // its trend.
            indexPopup.setPreClosePrice(-1.0F);
            subscribeStock(event.getStockCode(), event.getCodeType());
            loadTrend2();
        }
    }

    @Subscribe
    public void onEventHomeIndex(EventHomeIndex event) {
        // Any EventHomeIndex reloads the trend for currentStock, whatever the event holds.
        loadTrend2();
    }

    // 登录成功
    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {
        reloadAll();
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect eventMarketConnect) {
        // After a market connection event it subscribes again: to currentStock when it exists, or
        // else to the same default index that initData uses.
        if (currentStock != null)
            subscribeStock(currentStock.getStockcode(), currentStock.getCodeType());
        else subscribeStock("1A0001", 4352);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotMessage(EventNotReadMessage notReadMessage) {
        // A null event is ignored. All three message events end in refreshMessageBadge on the main
        // thread.
        if (notReadMessage != null)
            refreshMessageBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUIMessagePush(UIMessagePush pushMessage) {
        refreshMessageBadge();
    }

    // 推送消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIMessagePush(UIPushMessage message) {
        refreshMessageBadge();
    }

    /**
     * 添加自选后刷新首页
     */
    @Override
    public void onAddConcernSuccess() {
        ((BaseActivity) getActivity()).b("添加自选成功", 2);
        // Shows the success text through the activity's b with 2, then requests the AI pools
        // again.
        requestHomePage();
    }

    @Override
    public void onCancelConcernSuccess() {
        ((BaseActivity) getActivity()).b("取消自选成功", 2);
        // Same path as onAddConcernSuccess, with the cancel text.
        requestHomePage();
    }

    @Override
    public void onAiStockPoolError(com.jess.arms.http.e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onHomeIconError(com.jess.arms.http.e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onAddConcernError(com.jess.arms.http.e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onBannerError(com.jess.arms.http.e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onCancelConcernError(com.jess.arms.http.e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    // 优选股池
    @Override
    public void showAiStockPools(BasePage<List<UIAIStockPoolInfo>> data) {
        // A null page keeps the previous pool. A page with null records empties the section, since
        // getItemCount treats null as zero.
        if (data != null) {
            aiStockPool = data.getRecords();
            aiStockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 首页 图表轮播
     *
     * @param list
     */
    @Override
    public void showBanners(List<UIHomeBannerEntity> list) {
        // The list is stored even before the adapter exists, so the first bind still finds it.
        banners = list;
        if (bannerAdapter != null)
            bannerAdapter.notifyDataSetChanged();
    }

    /**
     * 首页 图标
     */
    @Override
    public void showHomeIcons(List<UIHomeIconEntity> data) {
        // The same pattern as showBanners: the list is kept first, and the row is notified only
        // once iconAdapter exists.
        icons = data;
        if (iconAdapter != null)
            iconAdapter.notifyDataSetChanged();
    }

    /**
     * 首页 直播信息数据
     */
    @Override
    public void showHomeLiveInfo(com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo data, boolean withOutImg) {
        // A null reply is ignored. With withOutImg false the adapter rebinds, which also makes the
        // row appear the first time. With true, only refreshLiveCard runs, on the views captured
        // at the last bind.
        if (data != null) {
            liveInfo = data;
            if (!withOutImg)
                liveAdapter.notifyDataSetChanged();
            else
                refreshLiveCard();
        }
    }

    // 观点列表 解析列表
    @Override
    public void showTrendPanels(BasePage<List<UITrendPanel>> pagers, String type) {
        // Branches on the type tag sent with the request: "2" replaces talkPanels whole, and "3"
        // updates the paged parsing list and the footer state.
        if (type == "2") {
            talkPanels = pagers.getRecords();
            talkAdapter.notifyDataSetChanged();
        } else if (type == "3") {
            int size = pagers.getRecords() == null ? 0 : pagers.getRecords().size();
            totalPages = pagers.getPages();
            // A refresh (K) replaces the list, while a next page (J) is appended. A null list is
            // started empty before appending, and a page without records adds nothing.
            if (isRefreshing)
                parsingPanels = pagers.getRecords();
            else if (pagers.getRecords() != null) {
                if (parsingPanels == null) parsingPanels = new ArrayList<>();
                parsingPanels.addAll(pagers.getRecords());
            }
            // A page shorter than parsingPager.c() sets state 1. Otherwise the state is 3 when
            // parsingPager.b(pages) holds and 1 when it does not. For example, if c() returns 10,
            // a page of 4 records sets 1.
            if (size < parsingPager.c()) {
                loadState = 1;
            } else if (parsingPager.b(pagers.getPages())) {
                loadState = 3;
            } else {
                loadState = 1;
            }
            parsingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHomeLiveInfoError(com.jess.arms.http.e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void onTrendPanelsError(com.jess.arms.http.e_2 msg, String type) {
        // For the parsing list, an error calls parsingPager.c(0), puts the footer into the error
        // state and refreshes it. Errors for other tags only show the message.
        if (type == "3") {
            parsingPager.c(0);// 加载 失败 恢复
            loadState = 2;
            if (footerAdapter != null)
                footerAdapter.notifyDataSetChanged();
        }
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        // MarketView's default runs before UserView's, and swapping these two lines swaps that
        // order.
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
        // This pair is LiveHomeView then UserView, unlike the MarketView and UserView pairs around
        // it.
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
    public void onRemoveConcernError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onRemoveConcernError(arg0);
        UserContract.UserView.super.onRemoveConcernError(arg0);
    }

    @Override
    public void onRemoveConcernSuccess() {
        // A success callback rather than an error, so both defaults run with no argument.
        PlateContract.MarketView.super.onRemoveConcernSuccess();
        UserContract.UserView.super.onRemoveConcernSuccess();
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
        // Here LiveHomeView and MarketView share the default, so no UserView default is called
        // from this override.
        HomeContract.LiveHomeView.super.showLoadError(arg0);
        PlateContract.MarketView.super.showLoadError(arg0);
    }
}
