/*
 * Shows a market page as one vertically scrolling RecyclerView. Six section adapters are chained
 * in a vlayout DelegateAdapter, in this order: index quotes, an icon menu, an up/down panel that
 * hosts one of three child fragments, a tabbed web pager, a rank selector, and a ranked stock
 * list. initData builds the sections and fires the first requests, and pull-to-refresh repeats
 * some of them. Results arrive through presenter callbacks, an EventBus event and a(Message),
 * which update shared fields such as realtimeList and rankIndex that the sections read when they
 * bind. Several view fields are captured only when their section binds, so code that touches them
 * must run after that bind or check for null.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.autofit.AutofitTextView;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.PriceFormatter;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.span.QMUITextSizeSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.snaphelper.PagingSnapHelper;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.HomeModel;
import com.rentetia.fortune.mvp.model.entity.EventTotalValue;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.model.entity.UIRankStock;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageOrStopFragment;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageUpDownDistribution;
import com.rentetia.fortune.mvp.ui.activity.market.fragment.PageYesterdayFragment;
import com.rentetia.fortune.mvp.ui.adapter.HomeSectionAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HomeIconAdapter;
import com.rentetia.fortune.mvp.ui.adapter.RankAdapter;
import com.rentetia.fortune.mvp.ui.adapter.StockIndexAdapter;
import com.rentetia.fortune.mvp.ui.adapter.WebPagerAdapter;
import com.rentetia.fortune.mvp.ui.widget.CustomViewPager;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;
import com.rentetia.fortune.mvp.ui.widget.StockDivider;
import com.rentetia.fortune.mvp.ui.widget.VerticalRecycleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator4;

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

/**
 * Implements two view contracts: MarketView for the injected MarketPresenter, and LiveHomeView for
 * homePresenter, which setupFragmentComponent builds by hand with this fragment as its view.
 */
public class PageRvMarket extends BaseFragment<MarketPresenter> implements PlateContract.MarketView,
    HomeContract.LiveHomeView {
    /**
     * onSaveInstanceState stores the three child fragments under these keys, and onCreate reads
     * them back. UP_DOWN_TAG is also the tag used when the first fragment is added while no other
     * fragment is shown.
     */
    private static final String UP_DOWN_TAG = "UP_DOWN_DIS_FRAGMENT";
    private static final String OR_STOP_TAG = "OR_STOP_FRAGMENT";
    private static final String YESTERDAY_TAG = "YESTERDAY_FRAGMENT";
    /**
     * The value comes from AppManager.k() at class load rather than a literal. Its only use is the
     * comparison in a(Message), after the 513 and 2561 branches.
     */
    private static final int MSG_LOGIN_STATE = AppManager.k();

    /**
     * Captured in the up/down section's onBindViewHolder and replaced on every rebind. They are
     * null until that section first binds.
     */
    private ConstraintLayout layoutUpDown, layoutUpDownCompare, layoutUpDownYesterday;
    /**
     * tvRightValue is the rank header label captured by the rank title bind. updateSortType skips
     * it while it is still null.
     */
    private TextView tvUpDownValue, tvUpDownCompare, tvYesterdayRate, tvRightValue;

    /**
     * Replaced whenever a 515 message arrives. The realtime section takes its row count and its
     * rows from this list, and null or empty gives zero rows.
     */
    private ArrayList<Realtime> realtimeList;
    /**
     * Set by the web section's bind. reloadWebViews walks this pager's children to reload each
     * page.
     */
    private CustomViewPager webViewPager;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.rv_stock_content)
    VerticalRecycleView rvStockContent;

    /**
     * Created in initViews before any request goes out. Its stock list is the input to
     * requestRealtime, and a(Message) writes quotes into it.
     */
    private StockIndexAdapter stockIndexAdapter;
    /**
     * Created lazily in switchFragment, or restored in onCreate. currentFragment is the one last
     * shown, so the next switch can hide it. It is not saved, so after a restore the first switch
     * only records the restored fragment as current.
     */
    private PageUpDownDistribution upDownFragment;
    private PageOrStopFragment orStopFragment;
    private PageYesterdayFragment yesterdayFragment;
    private BaseFragment currentFragment;
    private RankAdapter rankAdapter;
    private HomeIconAdapter iconAdapter;
    private HomePresenter homePresenter;
    private View rootView;
    private LayoutInflater inflater;
    /**
     * delegateAdapter presents cellAdapters in insertion order, so the order used in addAllCells
     * is the on-screen order.
     */
    private DelegateAdapter delegateAdapter;
    private LinkedList<DelegateAdapter.Adapter> cellAdapters;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private HomeSectionAdapter indexCellAdapter, menuCellAdapter, upDownCellAdapter, webCellAdapter,
            rankTitleAdapter, realtimeAdapter;

    /**
     * Its code is sent as classiCode by requestClassiStocks; no other method reads this stock.
     */
    private Stock indexStock;
    private List<UIHomeIconEntity> homeIcons;
    private List<UIRankStock> rankList;
    /**
     * tabNames titles the web pager tabs and rankNames labels the rank selector; both are loaded
     * from string arrays in initViews.
     */
    private String[] tabNames, rankNames;
    /**
     * webUrls index i is pager page i. requestFields is filled once, on the first
     * requestClassiStocks call.
     */
    private List<String> webUrls, requestFields = new ArrayList<>();
    /**
     * Stocks of the current ranked rows, in row order. It is handed to the detail page when a row
     * is clicked.
     */
    private List<Stock> stockList;
    /**
     * selectedIndex (0 to 2) picks the up/down tab and its fragment. cachedWidth is the plate
     * label width, measured once. rankIndex (0 to 7) is the chosen rank tab, and updateSortType
     * turns it into sortType and sortDescending. The initial 10057 and descending order equal what
     * updateSortType sets for rankIndex 0.
     */
    private int selectedIndex, cachedWidth, sortType = 10057, rankIndex;
    private int defaultTextColor;
    private boolean sortDescending = true;
    /**
     * Latest up/down counts from the event bus. While it is null, updateUpDownSelection leaves the
     * count texts unchanged.
     */
    private EventTotalValue totalValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore, the child fragment manager has already re-added the saved fragments. Reading
        // them back lets switchFragment show those instances instead of adding duplicates.
        // selectedIndex is restored so the next bind reopens the same tab.
        if (savedInstanceState != null) {
            upDownFragment = (PageUpDownDistribution) getChildFragmentManager().getFragment(savedInstanceState, UP_DOWN_TAG);
            orStopFragment = (PageOrStopFragment) getChildFragmentManager().getFragment(savedInstanceState, OR_STOP_TAG);
            yesterdayFragment = (PageYesterdayFragment) getChildFragmentManager().getFragment(savedInstanceState, YESTERDAY_TAG);
            selectedIndex = savedInstanceState.getInt("BUNDLE_INDEX_SELECT");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation. A reused view must first be removed from
        // its old parent, because a View can have only one parent and adding it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frgment_market_recycler, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void S() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initViews must run first: requestRealtime needs stockIndexAdapter, requestClassiStocks
        // needs indexStock, and the refresh calls touch the section adapters.
        initViews();
        refreshAll();
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The spinner is dismissed after 600 ms whatever the requests do. A refresh does not
            // repeat the sorted-stock or plate ranking requests.
            refreshLayout.finishRefresh(600);
            requestRealtime();
            loadBanners();
            reloadWebViews();
        });
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    private void reloadWebViews() {
        // With offscreen limit equal to the URL count, every page stays a pager child; this loop
        // relies on child i holding page i. With no URLs there are no children and nothing
        // reloads.
        for (int i = 0; i < webViewPager.getChildCount(); i++) {
            View view = webViewPager.getChildAt(i);
            if (view != null) {
                WebView webView = view.findViewById(R.id.webView);
                if (webView != null) {
                    webView.loadUrl(webUrls.get(i));
                }
            }
        }
    }

    private void initViews() {
        stockIndexAdapter = new StockIndexAdapter(getContext());

        List<Realtime> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            datas.add(null);
        }

        initWebUrls();
        // rankNames must be assigned before loadRankList, because Observable.just rejects a null
        // item with a NullPointerException.
        tabNames = getResources().getStringArray(R.array.web_content);
        rankNames = getResources().getStringArray(R.array.float_stock);

        indexStock = new Stock();
        indexStock.setStockcode("883900");
        stockList = new ArrayList<>();

        loadRankList();
        // Resolved once from the top activity. Rank columns 4 to 7 use this neutral color for
        // values that have no up or down sense.
        defaultTextColor = ContextCompat.getColor(AppManager.getAppManager().getTopActivity(), R.color.blk_a);

        // Each section returns its own view type, 0 to 5, so holders from different sections never
        // mix, even in the shared pool.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvStockContent.setLayoutManager(layoutManager);
        initRecycledPool();
        rvStockContent.setRecycledViewPool(recycledViewPool);

        inflater = LayoutInflater.from(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvStockContent.setAdapter(delegateAdapter);
        // A zero change duration stops rows from cross-fading every time quotes trigger a notify.
        rvStockContent.getItemAnimator().setChangeDuration(0L);

        cellAdapters = new LinkedList<>();
        addAllCells();
        delegateAdapter.setAdapters(cellAdapters);
    }

    private void addAllCells() {
        // The index section is added first even though addMenuCell is declared first. Screen order
        // follows this call order, not the declaration order.
        addIndexCell();
        addMenuCell();
        addUpDownCell();
        addWebCell();
        addRankTitleCell();
        addRealtimeCell();
    }

    private void addMenuCell() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 79.0F));
        // One fixed 79 dp row. The first bind of a holder wires the horizontal icon list and
        // creates iconAdapter, and every bind pushes the current homeIcons.
        menuCellAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 1, layoutParams) {
            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_menu_list);
                // A null adapter means this holder's inner list has not been wired yet.
                if (recyclerView.getAdapter() == null) {
                    initIconList(recyclerView);
                    iconAdapter.setNewData(homeIcons);
                } else {
                    iconAdapter.setNewData(homeIcons);
                }
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_menu_market, parent, false));
            }

            @Override
            public void onViewRecycled(HomeSectionViewHolder holder) {
            }
        };
        cellAdapters.add(menuCellAdapter);
    }

    private void addIndexCell() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 79.0F));
        // One fixed 79 dp row. Binding only wires the inner list once; later quote data goes
        // through updateIndexList into stockIndexAdapter.
        indexCellAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 1, layoutParams) {
            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_stock_index);
                CircleIndicator4 indicator = holder.itemView.findViewById(R.id.ci_stock_indicator);
                if (recyclerView.getAdapter() == null) {
                    initIndexList(recyclerView, indicator);
                }
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_index_market, parent, false));
            }

            @Override
            public void onViewRecycled(HomeSectionViewHolder holder) {
            }
        };
        cellAdapters.add(indexCellAdapter);
    }

    private void addUpDownCell() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every bind re-captures the panel views, reapplies the highlight for selectedIndex and
        // re-shows its fragment. switchFragment returns early when that fragment is already
        // current, so rebinding stacks no extra transactions.
        upDownCellAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 1, layoutParams) {
            @Override
            public int getItemViewType(int position) {
                return 2;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                layoutUpDown = holder.itemView.findViewById(R.id.ll_up_down);
                layoutUpDownCompare = holder.itemView.findViewById(R.id.ll_up_down_compare);
                layoutUpDownYesterday = holder.itemView.findViewById(R.id.ll_up_down_yesterday);
                tvUpDownValue = holder.itemView.findViewById(R.id.tv_up_down_value);
                tvUpDownCompare = holder.itemView.findViewById(R.id.tv_up_down_compare);
                tvYesterdayRate = holder.itemView.findViewById(R.id.tv_yesterday_rate);
                // This must run before the click listeners can fire, because selectUpDownTab
                // relies on the highlight state it sets.
                updateUpDownSelection(true);
                switchFragment(selectedIndex);
                layoutUpDown.setOnClickListener(v -> {
                    // isFastClick drops rapid repeat taps. selectUpDownTab returns true for the
                    // tab already selected, so switchFragment only runs on a real change.
                    if (ClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (selectUpDownTab(0)) {
                        return;
                    }
                    switchFragment(selectedIndex);
                });
                layoutUpDownCompare.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (selectUpDownTab(1)) {
                        return;
                    }
                    switchFragment(selectedIndex);
                });
                layoutUpDownYesterday.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (selectUpDownTab(2)) {
                        return;
                    }
                    switchFragment(selectedIndex);

                });
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_up_down, parent, false));
            }

            @Override
            public void onViewRecycled(HomeSectionViewHolder holder) {
            }
        };
        cellAdapters.add(upDownCellAdapter);
    }

    private void addWebCell() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        webCellAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 1, layoutParams) {
            @Override
            public int getItemViewType(int position) {
                return 3;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                // Paging by swipe is off, so only the tab titles change pages. The first bind
                // builds the adapter, keeps every page alive and wires the tabs; later binds only
                // notify the existing adapter.
                webViewPager = holder.itemView.findViewById(R.id.uv_webview_content);
                MagicIndicator tabs = holder.itemView.findViewById(R.id.mi_top_tab);
                webViewPager.setPagingEnabled(false);
                if (webViewPager.getAdapter() == null) {
                    WebPagerAdapter adapter = new WebPagerAdapter(webUrls);
                    webViewPager.setAdapter(adapter);
                    webViewPager.setOffscreenPageLimit(webUrls.size());
                    bindTabIndicator(webViewPager, tabs);
                } else {
                    webViewPager.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_web_content, parent, false));
            }

            @Override
            public void onViewRecycled(HomeSectionViewHolder holder) {
            }
        };
        cellAdapters.add(webCellAdapter);
    }

    private void initWebUrls() {
        webUrls = new ArrayList<>();
        // The key is read from the app component's extras. When it is absent, webUrls stays empty
        // and the pager has no pages, while the tab titles still come from tabNames.
        Object webKey = ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");
        if (webKey != null) {
            webUrls.add("https://quote.youruitech.com/web-component/h5/dpydindex.html?webkey=" + webKey);
            webUrls.add("https://quote.youruitech.com/web-component/h5/bxzjindex.html?webkey=" + webKey);
        }
    }

    private void addRankTitleCell() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every bind refreshes the header label through updateSortType and pushes rankList to the
        // grid. loadRankList notifies this section when its async list arrives, which is how the
        // grid first gets data.
        rankTitleAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 1, layoutParams) {
            @Override
            public int getItemViewType(int position) {
                return 4;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                tvRightValue = holder.itemView.findViewById(R.id.tv_right_value);
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_rank_stock);
                updateSortType();
                if (recyclerView.getAdapter() == null) {
                    initRankList(recyclerView);
                }
                // rankList is null until loadRankList delivers, so early binds leave the grid
                // empty.
                if (rankAdapter != null && ListUtils.isNotEmpty(rankList)) {
                    rankAdapter.setNewData(rankList);
                }
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_stock_rank_title, parent, false));
            }

            @Override
            public void onViewRecycled(HomeSectionViewHolder holder) {
            }
        };
        cellAdapters.add(rankTitleAdapter);
    }

    private void addRealtimeCell() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 48.0F));
        // Rows are 48 dp high. getItemCount is overridden so that the row count always follows
        // realtimeList.
        realtimeAdapter = new HomeSectionAdapter(getActivity(), layoutHelper, 0, layoutParams) {
            @Override
            public int getItemViewType(int position) {
                return 5;
            }

            @Override
            public int getItemCount() {
                return ListUtils.isNotEmpty(realtimeList) ? realtimeList.size() : 0;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                if (ListUtils.isNotEmpty(realtimeList)) {
                    final Realtime item = realtimeList.get(position);
                    if (item != null) {
                        AutofitTextView tvPlate = holder.itemView.findViewById(R.id.tv_stock_plate);
                        TextView tvCode = holder.itemView.findViewById(R.id.tv_stock_code);
                        TextView tvName = holder.itemView.findViewById(R.id.tv_stock_name);
                        TextView tvPrice = holder.itemView.findViewById(R.id.tv_now_price);
                        TextView tvFloat = holder.itemView.findViewById(R.id.tv_stock_float);

                        if (item.getStock() != null) {
                            String stockcode = item.getStock().getStockcode();
                            String stockName = item.getStock().getStockName();
                            if (!TextUtils.isEmpty(stockcode)) {
                                tvCode.setText(stockcode);
                            }
                            if (!TextUtils.isEmpty(stockName)) {
                                tvName.setText(stockName);
                            }
                        }

                        tvPrice.setText(PriceFormatter.formatPrice(item.getNewPrice()));

                        // Before layout, getMeasuredWidth is 0, so the label is measured with
                        // UNSPECIFIED specs to get its natural width. The result is cached in a
                        // field, and the same value then goes to setDefaultWidth for every row.
                        if (cachedWidth == 0) {
                            cachedWidth = tvPlate.getMeasuredWidth();
                            if (cachedWidth == 0) {
                                tvPlate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                cachedWidth = tvPlate.getMeasuredWidth();
                            }
                        }
                        if (cachedWidth != 0) {
                            tvPlate.setDefaultWidth(cachedWidth);
                        }

                        tvPlate.setText("" + item.getBlockName());

                        // The blk_a default applies only until the next line swaps in the color
                        // for the price change.
                        int textColor = ContextCompat.getColor(PageRvMarket.this.d_4, R.color.blk_a);
                        if (item != null) {
                            textColor = ChangeColorUtil.getChangeColor(PageRvMarket.this.d_4, item.getPriceChange());
                        }
                        tvPrice.setTextColor(textColor);
                        // The right column follows rankIndex and pairs with the header text
                        // updateSortType chose for the same index. Cases 0 and 1 both show change
                        // percent; cases 4 to 7 use the neutral color. In case 7 the volume is
                        // divided by 100 before formatting, so 250000 is formatted as 2500.
                        switch (rankIndex) {
                            case 0:
                            case 1:
                                if (!TextUtils.isEmpty(item.getPriceChangePercent())) {
                                    ChangeColorUtil.setChangeText(PageRvMarket.this.d_4, tvFloat, item.getPriceChangePercent(),
                                            item.getNewPrice() == 0.0, true, true, true);
                                }
                                break;
                            case 2:
                                tvFloat.setText(PriceFormatter.formatRate(item.getFiveSpeedUp(), false) + "%");
                                tvFloat.setTextColor(ChangeColorUtil.getChangeColor(PageRvMarket.this.d_4, item.getFiveSpeedUp()));
                                break;
                            case 3:
                                tvFloat.setText(PriceFormatter.formatRate(item.getAmplitude(), false) + "%");
                                tvFloat.setTextColor(ChangeColorUtil.getChangeColor(PageRvMarket.this.d_4, (float) item.getAmplitude()));
                                break;
                            case 4:
                                tvFloat.setText(PriceFormatter.formatTurnoverRate(item.getTurnoverRatio(), false, true));
                                tvFloat.setTextColor(defaultTextColor);
                                break;
                            case 5:
                                tvFloat.setText(PriceFormatter.formatNumber(item.getVolumeRatio(), false));
                                tvFloat.setTextColor(defaultTextColor);
                                break;
                            case 6:
                                tvFloat.setText(PriceFormatter.formatAmount("" + item.getTotalMoney()));
                                tvFloat.setTextColor(defaultTextColor);
                                break;
                            case 7:
                                tvFloat.setText(PriceFormatter.formatAmount("" + item.getTotalVolume() / 100L));
                                tvFloat.setTextColor(defaultTextColor);
                                break;
                            default:
                                break;
                        }
                    }

                    // Passing stockList lets the detail page move through the same ranked stocks.
                    // Rows without an item or stock get a listener that does nothing.
                    holder.itemView.setOnClickListener(v -> {
                        if (ClickUtils.isFastClick(v)) {
                            return;
                        }
                        if (item != null) {
                            Stock stock = item.getStock();
                            if (stock != null) {
                                Bundle bundle = PageStockDetail.buildArgumentsWithList(
                                        stock.getStockcode(), stock.getCodeType(), stockList, "0", false);
                                PageRvMarket.this.a("/market/stockDetail", bundle);
                            }
                        }
                    });
                }
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.item_amount_list, parent, false));
            }

            @Override
            public void onViewRecycled(HomeSectionViewHolder holder) {
            }
        };
        cellAdapters.add(realtimeAdapter);
    }

    private void loadRankList() {
        // One entry is built per name, with rankType equal to its index. Entry 0 starts selected
        // to match the default rankIndex of 0. The list is built on the io scheduler, delivered on
        // the main thread, and bound to the lifecycle so it is dropped once the fragment is gone.
        Observable.just(rankNames)
                .map(item -> {
                    List<UIRankStock> list = new ArrayList<>();
                    for (int i = 0; i < item.length; i++) {
                        String name = item[i];
                        UIRankStock data = new UIRankStock();
                        data.setRankName(name);
                        data.setRankType(i);
                        if (i == 0) {
                            data.setSelect(true);
                        }
                        list.add(data);
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(list -> {
                    rankList = list;
                    rankTitleAdapter.notifyDataSetChanged();
                });
    }

    private void initRecycledPool() {
        // The shared pool lets holders of the same section type be reused as rows scroll off and
        // back.
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    private void updateSortType() {
        // Maps rankIndex to a sort field, direction and header label. For example, rankIndex 1
        // keeps sortType 10057 but sorts ascending. An index outside 0 to 7 leaves the previous
        // values. Before the rank title binds, only the fields change.
        switch (rankIndex) {
            case 0:
                sortType = 10057;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.float_width));
                }
                break;
            case 1:
                sortType = 10057;
                sortDescending = false;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.float_width));
                }
                break;
            case 2:
                sortType = 10068;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.stock_rise_up));
                }
                break;
            case 3:
                sortType = 10070;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.amplitude_key));
                }
                break;
            case 4:
                sortType = 10122;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.hand_people));
                }
                break;
            case 5:
                sortType = 10060;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.than_the));
                }
                break;
            case 6:
                sortType = 10067;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.business_value));
                }
                break;
            case 7:
                sortType = 10051;
                sortDescending = true;
                if (tvRightValue != null) {
                    tvRightValue.setText(getString(R.string.business_amount));
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies the MarketPresenter. homePresenter is separate, with this fragment as
        // its view, so showHomeIcons and showHomeIconsError arrive here.
        FragmentComponent.builder().appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        homePresenter = new HomePresenter(new HomeModel(
                ArmsUtils.obtainAppComponentFromContext(getContext()).j()),
                this, ArmsUtils.obtainAppComponentFromContext(getContext()).g());
    }

    private void initRankList(RecyclerView recyclerView) {
        // The grid uses four columns, so the eight rank names take two rows.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(getContext(), 4));
        rankAdapter = new RankAdapter(null);
        rankAdapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new SpacingItemDecoration(UIUtil.dip2px(getContext(), 8.0), true, 1));
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            // Tapping the current tab does nothing, so no request is sent for an unchanged sort.
            if (position == rankIndex) {
                return;
            }
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIRankStock data = (UIRankStock) adapter.getData().get(position);
                if (data != null) {
                    data.setSelect(true);
                    // The old tab's flag is always cleared. If its holder is on screen, its view
                    // is deselected directly; if not, it is marked changed so it redraws when
                    // bound. For example, going from tab 0 to tab 3 leaves rankIndex at 3 and
                    // sends a descending request with sortType 10070.
                    BaseViewHolder viewHodler = (BaseViewHolder) recyclerView
                            .findViewHolderForAdapterPosition(rankIndex);
                    UIRankStock oldData = (UIRankStock) adapter.getData().get(rankIndex);
                    if (oldData != null) {
                        oldData.setSelect(false);
                    }
                    if (viewHodler != null) {
                        ((TextView) viewHodler.itemView).setSelected(false);
                    } else {
                        adapter.notifyItemChanged(rankIndex);
                    }
                    rankIndex = position;
                    TextView tvRank = (TextView) view;
                    if (tvRank != null) {
                        tvRank.setSelected(true);
                    } else {
                        adapter.notifyItemChanged(rankIndex);
                    }
                }
            }

            // The sort fields are recomputed before the request because requestSortedStocks reads
            // them.
            updateSortType();
            requestSortedStocks();
        });
    }

    private void initIndexList(RecyclerView recyclerView, CircleIndicator4 indicator) {
        final PagingSnapHelper snaHelper = new PagingSnapHelper();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Six null placeholders make the strip show six cells before any quote arrives.
        List<Realtime> datas = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            datas.add(null);
        }
        stockIndexAdapter.setNewData(datas);
        stockIndexAdapter.bindToRecyclerView(recyclerView);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.addItemDecoration(new StockDivider(getContext()));

        // Pages hold one row of three, so six items make two pages for the dot indicator. The
        // indicator also observes the adapter so its dots follow data changes.
        snaHelper.setRowCount(1).setColumnCount(3);
        snaHelper.attachToRecyclerView(recyclerView);
        indicator.attachToRecyclerView(recyclerView, snaHelper);
        stockIndexAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
    }

    private void updateIndexList(ArrayList<Realtime> datas) {
        if (stockIndexAdapter != null) {
            // The whole list is replaced rather than merged. The index section is then notified
            // too so its row rebinds.
            stockIndexAdapter.setNewData(datas);
            indexCellAdapter.notifyDataSetChanged();
        }
    }

    private void initIconList(RecyclerView recyclerView) {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        iconAdapter = new HomeIconAdapter(getContext(), null);
        iconAdapter.bindToRecyclerView(recyclerView);
        // A tapped icon's action, permission and parameter go to ActionNavigator; empty data or a
        // null entry does nothing.
        iconAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIHomeIconEntity data = (UIHomeIconEntity) adapter.getData().get(position);
                if (data != null) {
                    ActionNavigator.navigate(getContext(), data.getAction(), data.getPermission(),
                            data.getParameter(), true);
                }
            }
        });
    }

    private void bindTabIndicator(CustomViewPager viewPager, MagicIndicator indicator) {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabNames, not webUrls; with no names the navigator
                // shows no tabs.
                return tabNames == null ? 0 : tabNames.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(context, 2.0F));
                indicator.setLineWidth(DensityUtil.dp2px(context, 20.0F));
                indicator.setRoundRadius(DensityUtil.dp2px(context, 1.5f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setIsBold(true);
                colorTransitionPagerTitleView.setText(tabNames[index]);
                colorTransitionPagerTitleView.setSelectTextSize(15);
                colorTransitionPagerTitleView.setUnSelectTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_a));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                // A tap switches pages with a smooth scroll, the only way to change page since
                // swiping is off. ViewPagerHelper keeps the indicator in step with the pager.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, true));
                return colorTransitionPagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void showPlateRanking(UIPlateListBean uiPlateListBean) {
        if (uiPlateListBean != null) {
            // 涨幅
            if (tvYesterdayRate != null) {
                // The value is colored by its sign unless tab 2 is selected. On the selected tab
                // it is shown as a plain number with a % sign, in white.
                if (selectedIndex != 2) {
                    ChangeColorUtil.setRateText(getContext(), tvYesterdayRate,
                            uiPlateListBean.getPxChangeRate(), true, true, true);
                } else {
                    tvYesterdayRate.setText(PriceFormatter.formatNumber(uiPlateListBean.getPxChangeRate(), false) + "%");
                    tvYesterdayRate.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * The non-null stocks are collected in list order on a worker thread, then stockList is cleared
     * and refilled on the main thread. It is the list handed to the stock detail page on row click.
     */
    private void loadStockCodes(ArrayList<Realtime> datas) {
        // filter has already dropped items without a stock, so map never yields null; RxJava 2
        // would end the stream with an error on a null emission.
        Observable.fromIterable(datas)
                .filter(item -> item.getStock() != null)
                .map(item -> {
                    Stock stock = null;
                    if (item.getStock() != null) {
                        stock = item.getStock();
                    }
                    return stock;
                })
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(list -> {
                    stockList.clear();
                    stockList.addAll(list);
                }, throwable -> throwable.printStackTrace());
    }

    // 请求排序的数据
    private void requestSortedStocks() {
        // The request reads the current sortType and sortDescending, so updateSortType must run
        // first whenever rankIndex changes.
        QuoteService.getInstance().reportSort((short) 4879, sortType, 0, 10, sortDescending, null, i_4);
    }

    private void refreshAll() {
        // The initial load; only this path and the MSG_LOGIN_STATE branch of a(Message) request
        // sorted stocks and plate ranking.
        requestRealtime();
        loadBanners();
        requestClassiStocks();
        requestSortedStocks();
    }

    private void requestRealtime() {
        // The same stock list is both loaded and passed to autoPushRealTime. Before initViews
        // creates the adapter, nothing is sent.
        if (stockIndexAdapter != null) {
            QuoteService.getInstance().loadRealTime(stockIndexAdapter.getStocks(), i_4);
            QuoteService.getInstance().autoPushRealTime(stockIndexAdapter.getStocks(), i_4);
        }
    }

    private void requestClassiStocks() {
        if (indexStock != null && !TextUtils.isEmpty(indexStock.getStockcode())) {
            // The field list is filled only while empty, so repeated calls do not add
            // "pxChangeRate" twice. The key "filed" is sent exactly as spelled.
            if (ListUtils.isEmpty(requestFields)) {
                requestFields.add("pxChangeRate");
            }
            e.loadPlateRanking(StringMapper.a("classiCode", indexStock.getStockcode())
                    .put("filed", requestFields).toString());
        }
    }

    private void loadBanners() {
        homePresenter.loadHomeIcons(StringMapper.a("imgType", "2").toString());
    }

    @Override
    public void showHomeIcons(List<UIHomeIconEntity> datas) {
        // Once the icon list is wired, the data goes straight to iconAdapter. Before that, the
        // menu section is notified so its bind wires the list and applies the stored homeIcons.
        this.homeIcons = datas;
        if (iconAdapter != null) {
            iconAdapter.setNewData(datas);
        } else {
            menuCellAdapter.notifyDataSetChanged();
        }
    }

    private void switchFragment(int index) {

        // Each branch creates its fragment lazily and returns early, without committing, if it is
        // already current. The first time, it hides the current fragment and adds the new one;
        // after that it hides and shows. For example, going 0, then 1, then 0 adds the up/down
        // fragment, hides it and adds the or-stop fragment, then hides that and shows the up/down
        // fragment again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (index == 0) {
            if (upDownFragment == null) {
                upDownFragment = new PageUpDownDistribution();
            }

            if (currentFragment == upDownFragment) {
                return;
            }

            if (!upDownFragment.isAdded()) {    // 先判断是否被add过
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.fl_stock_info, upDownFragment);
                } else {
                    transaction.add(R.id.fl_stock_info, upDownFragment, UP_DOWN_TAG);
                }
                currentFragment = upDownFragment;
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(upDownFragment);
                }
                currentFragment = upDownFragment;
            }
        } else if (index == 1) {
            if (orStopFragment == null) {
                orStopFragment = new PageOrStopFragment();
            }

            if (currentFragment == orStopFragment) {
                return;
            }

            if (!orStopFragment.isAdded()) {    // 先判断是否被add过
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.fl_stock_info, orStopFragment);
                } else {
                    transaction.add(R.id.fl_stock_info, orStopFragment, "DETAIL_PRICE_FRAGMENT");
                }
                currentFragment = orStopFragment;
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(orStopFragment);
                }
                currentFragment = orStopFragment;
            }
        } else if (index == 2) {
            if (yesterdayFragment == null) {
                yesterdayFragment = new PageYesterdayFragment();
            }

            if (currentFragment == yesterdayFragment) {
                return;
            }

            if (!yesterdayFragment.isAdded()) {    // 先判断是否被add过
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.fl_stock_info, yesterdayFragment);
                } else {
                    transaction.add(R.id.fl_stock_info, yesterdayFragment, "SPECIFIC_DEAL_FRAGMENT");
                }
                currentFragment = yesterdayFragment;
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(yesterdayFragment);
                }
                currentFragment = yesterdayFragment;
            }
        }
        // commitAllowingStateLoss does not throw when state is already saved; such a late switch
        // may be lost on restore. An index outside 0 to 2 commits an empty transaction.
        transaction.commitAllowingStateLoss();
    }

    private boolean selectUpDownTab(int index) {
        // Returning true tells the click listener the tab did not change. updateUpDownSelection
        // reads selectedIndex, so it must run once before and once after the assignment.
        if (selectedIndex == index) {
            return true;
        }
        updateUpDownSelection(false);
        selectedIndex = index;
        updateUpDownSelection(true);
        return false;
    }

    private void updateUpDownSelection(boolean isSelected) {
        // Only call this after the up/down section has bound, since the views it touches are
        // captured there. Tabs 0 and 1 pass selectedIndex when selecting, which gives plain text,
        // and -1 when deselecting, which gives colored counts. Tab 2 turns white when selected and
        // is recolored from its own text when deselected.
        switch (selectedIndex) {
            case 0:
                layoutUpDown.setSelected(isSelected);
                if (totalValue != null) {
                    if (isSelected) {
                        tvUpDownValue.setText(buildUpDownText(selectedIndex,
                                totalValue.getUpCount(), totalValue.getDownCount()));
                    } else {
                        tvUpDownValue.setText(buildUpDownText(-1,
                                totalValue.getUpCount(), totalValue.getDownCount()));
                    }
                }
                break;
            case 1:
                layoutUpDownCompare.setSelected(isSelected);
                if (totalValue != null) {
                    if (isSelected) {
                        tvUpDownCompare.setText(buildUpDownText(selectedIndex,
                                totalValue.getLimitUpCount(), totalValue.getLimitDownCount()));
                    } else {
                        tvUpDownCompare.setText(buildUpDownText(-1,
                                totalValue.getLimitUpCount(), totalValue.getLimitDownCount()));
                    }
                }
                break;
            case 2:
                layoutUpDownYesterday.setSelected(isSelected);
                if (isSelected) {
                    tvYesterdayRate.setTextColor(Color.WHITE);
                } else {
                    String text = tvYesterdayRate.getText().toString();
                    ChangeColorUtil.setRateText(getContext(), tvYesterdayRate, text, true, true, true);
                }
                break;
            default:
                break;
        }
    }

    private SpannableString buildUpDownText(int index, int count1, int count2) {
        // This expects the format string to put text1 first, followed by two characters before the
        // rest. For counts 123 and 45, text1 is "123 " (four characters) and length2 is 6. So
        // characters 0 to 3 take the first color, 4 and 5 get the 10 dp size span, and 6 to the
        // end take the green color.
        String temp = getString(R.string.up_down_rate);
        String text1 = count1 + " ";
        String text2 = " " + count2;

        temp = String.format(temp, text1, text2);
        SpannableString tp = new SpannableString(temp);

        int length2 = text1.length() + 2;
        // Color spans are applied only when index differs from the selected tab. Because -1 never
        // matches, a deselected tab is always colored, while the selected one keeps only the size
        // span.
        if (index != selectedIndex) {
            tp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.tab_select_text_color)),
                    0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.tab_green_text_color)),
                    length2, tp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tp.setSpan(new QMUITextSizeSpan(DensityUtil.dp2px(getContext(), 10.0F), -DensityUtil.dp2px(getContext(), 2.0F), Typeface.defaultFromStyle(Typeface.NORMAL)),
                text1.length(), length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tp;
    }

    @Override
    public boolean a(Message msg) {
        int what = msg.what;
        // Branches run in order: 513 replaces the whole index list, and 2561 merges quotes one by
        // one. Every message, known or not, returns true.
        if (what == 513) {
            updateIndexList((ArrayList<Realtime>) msg.obj);
        } else if (what == 2561) {
            ArrayList<Realtime> newList = (ArrayList<Realtime>) msg.obj;

            if (ListUtils.isNotEmpty(newList)) {
                // Each incoming quote with a stock is written to every index position whose code
                // matches, so duplicate codes are all updated. Positions with empty codes and
                // quotes without a stock are skipped. For example, a quote for the code at
                // position 2 becomes setData(2, item).
                for (Realtime item : newList) {
                    if (item == null || item.getStock() == null) {
                        continue;
                    }

                    for (int j = 0; j < stockIndexAdapter.getStocks().size(); j++) {
                        String code = stockIndexAdapter.getStockCodeAt(j);
                        if (TextUtils.isEmpty(code)) {
                            continue;
                        }
                        if (code.equals(item.getStock().getStockcode())) {
                            stockIndexAdapter.setData(j, item);
                        }
                    }
                }
            }
        } else if (what == MSG_LOGIN_STATE) {
            // Sorted stocks and plate ranking are requested again only when the network is
            // available.
            if (NetworkState.isAvailable()) {
                requestSortedStocks();
                requestClassiStocks();
            }
        } else if (what == 515) {
            // realtimeList is replaced even when the new list is empty. The adapter notify and the
            // stockList rebuild happen only for a non-empty list.
            realtimeList = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(realtimeList)) {
                if (realtimeAdapter != null) {
                    realtimeAdapter.notifyDataSetChanged();
                }
                loadStockCodes(realtimeList);
            }
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Each non-null child was added by switchFragment in the same call that created it, which
        // putFragment needs. The fragments and selectedIndex are written before super.
        if (upDownFragment != null) {
            getChildFragmentManager().putFragment(outState, UP_DOWN_TAG, upDownFragment);
        }
        if (orStopFragment != null) {
            getChildFragmentManager().putFragment(outState, OR_STOP_TAG, orStopFragment);
        }
        if (yesterdayFragment != null) {
            getChildFragmentManager().putFragment(outState, YESTERDAY_TAG, yesterdayFragment);
        }
        outState.putInt("BUNDLE_INDEX_SELECT", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTotalValue(EventTotalValue data) {
        // The data is stored even when the panel is not bound yet, so a later bind can render it
        // through updateUpDownSelection. Only the first two tabs' texts change here, each plain if
        // it is the selected tab.
        totalValue = data;
        // tvUpDownCompare is captured in the same bind as tvUpDownValue, so checking one covers
        // both.
        if (data != null && tvUpDownValue != null) {
            SpannableString text1 = buildUpDownText(0, data.getUpCount(), data.getDownCount());
            tvUpDownValue.setText(text1);

            SpannableString text2 = buildUpDownText(1, data.getLimitUpCount(), data.getLimitDownCount());
            tvUpDownCompare.setText(text2);
        }
    }

    /**
     * Both error callbacks cast the host activity to BaseActivity, so this fragment must be hosted
     * by one.
     */
    @Override
    public void showHomeIconsError(e_2 err) {
        ((BaseActivity) getActivity()).b(err.b(), 3);
    }

    /**
     * Handled the same way as the home icon error, with the same second argument of 3.
     */
    @Override
    public void onPlateRankingError(e_2 err) {
        ((BaseActivity) getActivity()).b(err.b(), 3);
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void showLoadError(com.jess.arms.http.e_2 arg0) {
        // Both inherited defaults run, LiveHomeView first; Java requires this override to resolve
        // the clash, and the Interface.super form names each default.
        HomeContract.LiveHomeView.super.showLoadError(arg0);
        PlateContract.MarketView.super.showLoadError(arg0);
    }
}
