/*
 * Runs a market screen with several parts. A horizontally paged strip shows index quotes. A grid
 * of ranking tabs picks the sort field and order for a ranked stock list. A menu of icons comes
 * from the home presenter, two web pages sit behind a tab indicator, and three summary panels each
 * swap in a child fragment. initData(Bundle) prepares the tab names and a fixed stock code, then
 * initData() builds the adapters, starts the first loads off the main thread and waits for the
 * first idle moment to attach the child fragment and web pages. Results come back through the view
 * callbacks and through a(Message), which branches on msg.what to fill the index strip or the
 * ranked list, or to reschedule the timed refresh.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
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
import android.widget.ImageView;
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

import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.TaskExecutor;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.s;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.HomeModel;
import com.rentetia.fortune.mvp.model.entity.EventIsVisible;
import com.rentetia.fortune.mvp.model.entity.EventRefreshMarket;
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
import com.rentetia.fortune.mvp.ui.adapter.StockIndexAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HomeMenuAdapter;
import com.rentetia.fortune.mvp.ui.adapter.WebPagerAdapter;
import com.rentetia.fortune.mvp.ui.adapter.RankTabAdapter;
import com.rentetia.fortune.mvp.ui.adapter.StockListAdapter;
import com.rentetia.fortune.mvp.ui.widget.CustomViewPager;
import com.example.marketmain.widget.StockDivider;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two presenter views, so plate results (showPlateList) and icon results
 * (showHomeIcons) both land on this fragment, each from its own presenter.
 */
public class PageMarket extends BaseFragment<MarketPresenter> implements PlateContract.MarketView, HomeContract.LiveHomeView {


    /**
     * Index quote strip, laid out horizontally and paged by the snap helper set up in initAdapter.
     */
    @BindView(R.id.rv_stock_index)
    RecyclerView rvStockIndex;
    @BindView(R.id.iv_right_stock)
    ImageView    ivRightStock;
    /**
     * Grid of ranking tabs built from floatStockNames; tapping one rewrites selectedPosition and
     * reloads the ranked list.
     */
    @BindView(R.id.rv_rank_stock)
    RecyclerView rvRankStock;
    /**
     * Ranked stock list; starts with ten null placeholder rows that a what-515 message replaces.
     */
    @BindView(R.id.rv_rank_list)
    RecyclerView rvRankList;
    /**
     * Horizontal icon menu, filled by showHomeIcons.
     */
    @BindView(R.id.rv_menu_list)
    RecyclerView rvMenuList;
    @BindView(R.id.iv_more_web)
    ImageView    ivMoreWeb;
    /**
     * Pager holding the two web pages; initWebPages turns swiping off, so the page changes only
     * through the miTopTab titles.
     */
    @BindView(R.id.uv_webview_content)
    CustomViewPager uvWebviewContent;
    @BindView(R.id.mi_top_tab)
    MagicIndicator  miTopTab;
    @BindView(R.id.ci_stock_indicator)
    CircleIndicator4 circleIndicator;
    /**
     * The three panels llUpDown, llUpDownCompare and llUpDownYesterday select tabs 0, 1 and 2, and
     * each chooses the child fragment shown in fl_stock_info.
     */
    @BindView(R.id.ll_up_down)
    ConstraintLayout llUpDown;
    @BindView(R.id.ll_up_down_compare)
    ConstraintLayout llUpDownCompare;
    @BindView(R.id.ll_up_down_yesterday)
    ConstraintLayout llUpDownYesterday;
    /**
     * Holds the change rate written by showPlateList; setTabSelected(false) reads this text back
     * to recolour it.
     */
    @BindView(R.id.tv_yesterday_rate)
    TextView         tvYesterdayRate;
    @BindView(R.id.tv_up_down_value)
    TextView         tvUpDownValue;
    @BindView(R.id.tv_up_down_compare)
    TextView         tvUpDownCompare;
    /**
     * Header of the ranked list's right column, relabelled by updateSortType to match the sort
     * field.
     */
    @BindView(R.id.tv_right_value)
    TextView         tvRightValue;



    /**
     * Pull to refresh; its listener in initData(Bundle) reruns every load and posts
     * EventRefreshMarket.
     */
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;



    /**
     * Keys used to save the three child fragments in onSaveInstanceState and to find them again in
     * onCreate.
     */
    private static final String UP_DOWN_DIS_TAG = "UP_DOWN_DIS_FRAGMENT";
    private static final String OR_STOP_TAG = "OR_STOP_FRAGMENT";
    private static final String YESTERDAY_TAG = "YESTERDAY_FRAGMENT";
    /**
     * Sort field and order passed to reportSort in loadRankData; updateSortType rewrites both from
     * selectedPosition, and these start values match its case 0.
     */
    private int   sortType = 10057;
    private boolean ascending = true;
    private View rootView;
    /**
     * Index of the chosen ranking tab, handled as 0 to 7 by updateSortType; it is also passed to
     * StockListAdapter and sent as the "sort" extra of the amount rank page.
     */
    private int selectedPosition;
    /**
     * Fields requested by loadQuote; the first call adds "pxChangeRate" and later calls reuse the
     * same list.
     */
    private List<String> filedList = new ArrayList<>();

    /**
     * Set true by showHomeIcons and false by showHomeIconsError; while it is false,
     * onEventMarketConnect repeats the icon, rank, quote and web loads.
     */
    private boolean dataLoaded = false;
    /**
     * 首页数据请求
     */
    private HomePresenter homePresenter;
    /**
     * Read from resource arrays in initData(Bundle); floatStockNames gives one ranking tab per
     * entry and webTitles one indicator title per entry.
     */
    private String[] floatStockNames;
    private String[] webTitles;
    /**
     * Built in initWebPages; reloadWebViews loads entry i into pager child i.
     */
    private List<String> webUrls;

    /**
     * 股指列表
     */
    private StockIndexAdapter stockIndexAdapter;
    private RankTabAdapter    rankStockAdapter;
    /**
     * Stocks of the rows last shown in the ranked list, refreshed by updateStockList and handed to
     * the detail page when a row is tapped.
     */
    private List<Stock> stockList;
    private StockListAdapter stockListAdapter;
    private HomeMenuAdapter menuAdapter;

    /**
     * Child fragments created lazily by switchFragment or restored in onCreate; each is added once
     * and afterwards only hidden or shown.
     */
    private PageUpDownDistribution upDownFragment;
    private PageOrStopFragment orStopFragment;
    private PageYesterdayFragment yesterdayFragment;

    /**
     * Selected summary panel, 0, 1 or 2; saved under "BUNDLE_INDEX_SELECT" and restored in
     * onCreate.
     */
    private int   selectedTab;

    /**
     * Fragment currently shown in fl_stock_info; switchFragment hides it before adding or showing
     * the next one.
     */
    private BaseFragment currentFragment;
    /**
     * Stock whose plate data loadQuote requests; initData(Bundle) creates it with a fixed code
     * before anything reads it.
     */
    private Stock currentStock;

    // 自动刷新排序的消息标识
    private static final int REFRESH_WHAT = com.jess.arms.integration.AppManager.k();
    /**
     * True after N() and false after P(); while it is true, onEventMarketConnect still reloads the
     * index quotes once but does not restart the push.
     */
    private boolean paused;
    /**
     * Last EventTotalValue received; setTabSelected rebuilds the panel counts from it and skips
     * that step while it is null.
     */
    private EventTotalValue totalValue;


    /**
     * Requests the icons with imgType "2" through the home presenter; showHomeIcons or
     * showHomeIconsError handles the answer.
     */
    private void loadIcons()
    {
        homePresenter.loadHomeIcons(StringMapper.a("imgType", "2").toString());
    }


    /**
     * Builds the icon menu as a horizontal list. Taps faster than ClickUtils allows are dropped,
     * and icons with an empty action type do nothing.
     */
    private void initMenu() {

        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvMenuList, new LinearLayoutManager(getContext()
                , LinearLayoutManager.HORIZONTAL
                , false));
        menuAdapter = new HomeMenuAdapter(getContext(), null);

        menuAdapter.bindToRecyclerView(rvMenuList);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick(view)) {
                return;
            }
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIHomeIconEntity iconInfo = (UIHomeIconEntity) adapter.getData().get(position);
                if (!TextUtils.isEmpty(iconInfo.getActionType())) {
                    // Action type "3" opens the "/web/authentication" route, gated by the icon's
                    // permission, with the whole icon as JSON under "webParam". Any other type
                    // navigates to the icon's own action with its parameter, but only if that
                    // action is not empty.
                    if ("3".equals(iconInfo.getActionType())) {
                        String webParam = ActionNavigator.toJson(iconInfo);
                        ActionNavigator.navigateWithPermission(d_4, iconInfo.getPermission(), "/web/authentication",
                                "webParam", webParam);
                    } else {
                        if (!TextUtils.isEmpty(iconInfo.getAction())) {
                            ActionNavigator.navigate(d_4, iconInfo.getAction(), iconInfo.getPermission(),
                                    iconInfo.getParameter(), true);
                        }
                    }
                }
            }
        });

    }

    /**
     * Maps the ranking tab to a sort field and order and relabels the right column. For example,
     * position 1 uses the same field as position 0 but sorts descending, while every other
     * position sorts ascending. A position outside 0 to 7 leaves sortType, ascending and the label
     * unchanged, yet still passes selectedPosition to the list adapter.
     */
    private void updateSortType() {
        switch (selectedPosition) {
            case 0:
                sortType = 10057;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.float_width));
                break;
            case 1:
                sortType = 10057;
                ascending = false;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.float_width));
                break;
            case 2:
                sortType = 10068;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.stock_rise_up));
                break;
            case 3:
                sortType = 10070;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.amplitude_key));
                break;
            case 4:
                sortType = 10122;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.hand_people));
                break;

            case 5:
                sortType = 10060;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.than_the));
                break;
            case 6:
                sortType =  10067;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.business_value));
                break;
            case 7:
                sortType =  10051;
                ascending = true;
                if(tvRightValue!=null)
                    tvRightValue.setText(getString(R.string.business_amount));
                break;
            default:
                break;
        }
        // 动态更改排序显示下标
        if (stockListAdapter != null) {
            stockListAdapter.n(selectedPosition);
        }
    }

    /**
     * 排序的股票股指的部分
     */
    private void initRankStock() {
        // Ranking tabs use four columns, with 8 dp of spacing added between items.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvRankStock, layoutManager);
        rankStockAdapter = new RankTabAdapter(null);
        rankStockAdapter.bindToRecyclerView(rvRankStock);
        rvRankStock.addItemDecoration(new SpacingItemDecoration(UIUtil.dip2px(getContext(), 8), true, 1));
        rankStockAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick(view)) {
                return;
            }

            // Tapping the tab that is already selected returns before anything else runs, so it
            // neither resorts nor reloads.
            if(position == selectedPosition){
                return;
            }
            if (ListUtils.isNotEmpty(adapter.getData())) {
                UIRankStock item = (UIRankStock) adapter.getData().get(position);
                if (item != null) {
                    item.setSelect(true);
                    // Clears the old tab. If its view holder is on screen, its TextView is
                    // unselected directly; otherwise the item is marked changed so it rebinds from
                    // its now cleared select flag. The new tab is then selected the same way,
                    // using the view passed to the click callback.
                    com.chad.library.adapter.base.BaseViewHolder holderOld =
                            (com.chad.library.adapter.base.BaseViewHolder) rvRankStock.findViewHolderForAdapterPosition(selectedPosition);
                    UIRankStock oldItem = (UIRankStock) adapter.getData().get(selectedPosition);
                    if (oldItem != null) {
                        oldItem.setSelect(false);
                    }
                    if (holderOld != null) {
                        TextView btnOld = (TextView) holderOld.itemView;
                        btnOld.setSelected(false);
                    } else {
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    selectedPosition = position;
                    TextView tvSelected = (TextView) view;
                    if (tvSelected != null) {
                        tvSelected.setSelected(true);
                    } else {
                        adapter.notifyItemChanged(selectedPosition);
                    }

                }
            }
            // Runs outside the data check, so the sort and the reload happen even when the tab
            // data is empty.
            updateSortType();
            loadRankData();
        });
    }

    private void initRankList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvRankList, layoutManager);

        // Ten null placeholders fill the list until the first ranked result replaces them in
        // a(Message).
        List<Realtime> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(null);
        }
        stockListAdapter = new StockListAdapter(list, selectedPosition);
        stockListAdapter.bindToRecyclerView(rvRankList);
        stockList = new ArrayList<>();
        // A row tap opens the stock detail route with that row's code and code type plus
        // stockList, the stocks of all shown rows. Placeholder rows and rows with no stock do
        // nothing.
        stockListAdapter.setOnItemClickListener((dataSource, v, position) -> {
            if (dataSource != null) {
                if (ListUtils.isNotEmpty(dataSource.getData())) {
                    Realtime realTime = (Realtime) dataSource.getData().get(position);
                    if (realTime != null) {
                        Stock stock = realTime.getStock();
                        if (stock != null) {
                            a("/market/stockDetail"
                                    , PageStockDetail.buildArgumentsWithList(stock.getStockcode()
                                            , stock.getCodeType()
                                            , stockList
                                            , "0"
                                            ,false));
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns floatStockNames into one UIRankStock per name. Each gets its index as the rank type,
     * and only index 0 is marked selected, which matches the start value of selectedPosition. The
     * mapping runs on an io thread, the result is set on the main thread, and the subscription is
     * bound to the fragment's lifecycle.
     */
    private void loadRankTabs() {

        Observable.just(floatStockNames)
                .map(new Function<String[], List<UIRankStock>>() {
                    @Override
                    public List<UIRankStock> apply(String[] names) throws Exception {
                        List<UIRankStock> dataSources = new ArrayList<>();
                        for (int i = 0; i < names.length; i++) {
                            String name = names[i];
                            UIRankStock rankItem = new UIRankStock();
                            rankItem.setRankName(name);
                            rankItem.setRankType(i);
                            if (i == 0) {
                                rankItem.setSelect(true);
                            }
                            dataSources.add(rankItem);
                        }
                        return dataSources;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(new Consumer<List<UIRankStock>>() {
                    @Override
                    public void accept(List<UIRankStock> dataSources) throws Exception {

                        if (rankStockAdapter != null) {
                            rankStockAdapter.setNewData(dataSources);
                        }


                    }
                });

    }

    /**
     * Builds the two web page addresses only when the app component extras hold "CACHE_WEB_KEY";
     * without it webUrls stays empty and the pager shows no pages. Setting the offscreen limit to
     * the page count keeps every page alive beside the current one.
     */
    private void initWebPages() {

        webUrls = new ArrayList<>();
        Object webKey = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");

        if (webKey != null) {
            webUrls.add("https://quote.youruitech.com/web-component/h5/dpydindex.html?" + "webkey=" + webKey);
            webUrls.add("https://quote.youruitech.com/web-component/h5/bxzjindex.html?" + "webkey=" + webKey);
        }

        uvWebviewContent.setPagingEnabled(false);
        WebPagerAdapter webAdapter = new WebPagerAdapter(webUrls);
        uvWebviewContent.setAdapter(webAdapter);
        uvWebviewContent.setOffscreenPageLimit(webUrls.size());
    }

    /**
     * Creates one indicator title per webTitles entry, with a getCount of 0 while webTitles is
     * null. Tapping a title smooth-scrolls the pager to that page, and ViewPagerHelper moves the
     * indicator line as the pager moves.
     */
    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return webTitles == null ? 0 : webTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtil.dp2px(context, 2));
                indicator.setLineWidth(DensityUtil.dp2px(context, 20));
                indicator.setRoundRadius(DensityUtil.dp2px(context, 1.5f));
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_select_text_color));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setIsBold(true);
                titleView.setText(webTitles[position]);
                titleView.setSelectTextSize(15);
                titleView.setUnSelectTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.blk_a));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_select_text_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uvWebviewContent.setCurrentItem(position, true);
                    }
                });
                return titleView;
            }
        });

        miTopTab.setNavigator(navigator);
        ViewPagerHelper.bind(miTopTab, uvWebviewContent);
    }

    /**
     * Adapters are created before the background task runs, because refreshRealtime reads
     * stockIndexAdapter.getStocks(). loadRankTabs delivers on the main thread after this method returns,
     * by which time rankStockAdapter exists.
     */
    private void initData() {
        // Runs updateSortType first so that sortType, ascending and the header match
        // selectedPosition before any rank request is made.
        updateSortType();
        loadRankTabs();
        initRankStock();
        initRankList();
        initAdapter();
        initMenu();

        // loadQuote in this task reads currentStock, which initData(Bundle) sets before it calls
        // this method.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                refreshRealtime();
                loadQuote();
                loadIcons();
                loadRankData();
            }
        });

        // queueIdle returns false, so this runs only once, after the message queue first goes
        // idle. setTabSelected(true) comes before switchFragment so that a panel restored into
        // selectedTab is highlighted along with its fragment.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                setTabSelected(true);
                switchFragment(selectedTab);
                initMagicIndicator();
                initWebPages();
                return false;
            }
        });



    }

    /**
     * Returns early when there is no stock or its code is empty. Otherwise it sends the stock code
     * as "classiCode" and the field list as "filed" to loadPlateList.
     */
    private void loadQuote() {
        if (currentStock == null) {
            return;
        }

        if (TextUtils.isEmpty(currentStock.getStockcode())) {
            return;
        }

        if (ListUtils.isEmpty(filedList)) {
            filedList.add("pxChangeRate");
        }
        e.loadPlateList(StringMapper.a("classiCode", currentStock.getStockcode())
                .put("filed", filedList).toString());
    }

    /**
     * Pairs pager child i with webUrls entry i and reloads that child's WebView; a child without
     * an R.id.webView view is skipped.
     */
    private void reloadWebViews() {

        for (int i = 0; i < uvWebviewContent.getChildCount(); i++) {

            View child = uvWebviewContent.getChildAt(i);
            if (child != null) {
                WebView webView = (WebView) child.findViewById(R.id.webView);
                if (webView != null) {
                    webView.loadUrl(webUrls.get(i));
                }
            }

        }

    }

    /**
     * Six null entries hold places in the index strip until realtime data arrives.
     */
    private void initAdapter() {

        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvStockIndex, new LinearLayoutManager(getContext()
                , LinearLayoutManager.HORIZONTAL, false));
        stockIndexAdapter = new StockIndexAdapter(getContext());
        List<Realtime> realtimeList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            realtimeList.add(null);
        }
        stockIndexAdapter.setNewData(realtimeList);
        stockIndexAdapter.bindToRecyclerView(rvStockIndex);
        // A change duration of 0 makes per-item updates from setData redraw in place without a
        // cross-fade.
        rvStockIndex.getItemAnimator().setChangeDuration(0);
        rvStockIndex.addItemDecoration(new StockDivider(getContext()));
        com.selrobex.sdk.snaphelper.PagingSnapHelper pagerSnapHelper = new com.selrobex.sdk.snaphelper.PagingSnapHelper();
        // Pages by one row of three items, and the circle indicator follows those pages.
        pagerSnapHelper.setRowCount(1).setColumnCount(3);
        pagerSnapHelper.attachToRecyclerView(rvStockIndex);
        circleIndicator.attachToRecyclerView(rvStockIndex, pagerSnapHelper);
        // Registering the indicator's observer keeps its dot count in step with changes to the
        // adapter data.
        stockIndexAdapter.registerAdapterDataObserver(circleIndicator.getAdapterDataObserver());

    }

    private void loadRankData() {

        // Sends the current sortType and ascending; every tab change, pull to refresh and timed
        // refresh reaches the ranked list through this call.
        s.b().reportSort((short) 4879, sortType, 0, 10, ascending, null, i_4);

    }

    /**
     * Loads the index stocks once and then registers them for pushed updates, both answering
     * through i_4. The null check covers calls made before initAdapter has run.
     */
    private void refreshRealtime() {
        if (stockIndexAdapter != null) {
            QuoteService.getInstance().loadRealTime(stockIndexAdapter.getStocks(), i_4);
            QuoteService.getInstance().autoPushRealTime(stockIndexAdapter.getStocks(), i_4);
        }

    }

    /**
     * 定时刷新排序列表
     */
    private Runnable refreshRunnable = () ->
            i_4.sendEmptyMessage(REFRESH_WHAT);

    /**
     * Shows the message text through the host activity; the cast requires the host to be a
     * BaseActivity.
     */
    @Override
    public void showRequestError(com.jess.arms.http.e_2 message) {
        ((BaseActivity) getActivity()).b(message.b(), 3);
    }

    /**
     * Clearing dataLoaded makes the next market connect event try the icons and the other loads
     * again.
     */
    @Override
    public void showHomeIconsError(com.jess.arms.http.e_2 message) {
        dataLoaded = false;
        ((BaseActivity) getActivity()).b(message.b(), 3);
    }

    /**
     * Stops the realtime push and drops every pending callback and message on i_4. Because
     * refreshRunnable reschedules itself on i_4, this also ends the timed refresh loop.
     */
    @Override
    public void N() {
        paused = true;
        //取消自动推送
        QuoteService.getInstance().cancelAutoPushRealTime(i_4);
        i_4.removeCallbacksAndMessages(null);

    }

    @Override
    public void P() {
        paused = false;

        // Restarts the realtime load and push after 200 ms.
        i_4.postDelayed(()->
                refreshRealtime(),200);

        // Starts the timed ranking refresh 4000 ms from now; after the first run, the REFRESH_WHAT
        // branch of a(Message) repeats it every 3000 ms.
        i_4.postDelayed(refreshRunnable, 4000);

    }

    @Override
    public void showHomeIcons(List<UIHomeIconEntity> data) {
        dataLoaded = true;

        if (menuAdapter != null) {
            menuAdapter.setNewData(data);
        }

    }

    /**
     * Branches on msg.what. 513 replaces the whole index strip, 2561 updates matching index
     * entries one at a time, REFRESH_WHAT reloads the ranks and plate data, and 515 replaces the
     * ranked list. Every message returns true.
     */
    @Override
    public boolean a(Message msg) {
        int what = msg.what;
        if (what == 513) {
            //刷新股指的实时
            updateRealtime((ArrayList<Realtime>) msg.obj);
        } else if (what == 2561) {
            ArrayList<Realtime> realTimes = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(realTimes)) {
                for(Realtime realtime:realTimes){
                    if(realtime!=null){
                        if(realtime.getStock()!=null){
                            // Matches each incoming quote by stock code against every index entry.
                            // An entry with an empty code, or a quote for a stock not in the
                            // strip, changes nothing; a quote whose code equals the entry at index
                            // 2 rewrites position 2 only.
                            for (int i = 0; i < stockIndexAdapter.getStocks().size(); i++) {
                                String stockCode = stockIndexAdapter.getStockCodeAt(i);
                                if (!TextUtils.isEmpty(stockCode)) {
                                    if (stockCode.equals(realtime.getStock().getStockcode()))
                                        stockIndexAdapter.setData(i,realtime);
                                }
                            }
                        }
                    }
                }

            }
        } else if (what == REFRESH_WHAT) {
            //自动刷新排序
            if (NetworkState.isConnected()) {
                // Requests are skipped while offline, but the next run is still posted 3000 ms
                // later, so the loop continues until N() clears i_4.
                loadRankData();
                loadQuote();
            }
            i_4.postDelayed(refreshRunnable, 3000);
        } else if (what == 515) {
            // An empty or null result leaves the current rows, including the placeholders, in
            // place.
            ArrayList<Realtime> repotRt = (ArrayList<Realtime>) msg.obj;
            if (ListUtils.isNotEmpty(repotRt)) {
                if (stockListAdapter != null) {
                    stockListAdapter.setNewData(repotRt);
                    updateStockList(repotRt);
                }

            }
        }
        return true;
    }

    /**
     * Collects the stocks of the rows that have one on an io thread, then swaps them into
     * stockList on the main thread, keeping the list's row order. Errors are only printed.
     */
    private void updateStockList(ArrayList<Realtime> repotRt) {
        Observable.fromIterable(repotRt)
                .filter(realtime -> realtime.getStock() != null)
                .map(realtime -> realtime.getStock())
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(
                        stocks -> {
                            // stockList is cleared and refilled rather than replaced, so it stays
                            // the same list object.
                            stockList.clear();
                            stockList.addAll(stocks);
                        },
                        e -> {e.printStackTrace();}
                );
    }

    /**
     * Replaces every index entry, placeholders included, with the received list.
     */
    private void updateRealtime(ArrayList<Realtime> entries) {
        if (stockIndexAdapter != null) {

            stockIndexAdapter.setNewData(entries);

        }
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void O() {
    }

    /**
     * Injects this fragment through the component, then builds the home presenter by hand from the
     * app component's repository manager and error handler, with this fragment as its view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        homePresenter = new HomePresenter(new HomeModel(
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager())
                , this
                , com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
    }

    /**
     * When panel 2 is not selected, ChangeColorUtil colours the rate. When it is selected, the
     * rate is formatted with a percent sign and drawn white, as setTabSelected(true) does. A null
     * bean or a missing view changes nothing.
     */
    @Override
    public void showPlateList(UIPlateListBean bean) {
        if (bean != null) {
            if (tvYesterdayRate != null) {
                if (selectedTab != 2) {
                    ChangeColorUtil.setRateText(getContext()
                            , tvYesterdayRate
                            , bean.getPxChangeRate()
                            , true
                            , true
                            , true);
                } else {// 选中时更新昨日涨幅
                    tvYesterdayRate.setText(PriceFormatter.format(bean.getPxChangeRate(), false) + "%");
                    tvYesterdayRate.setTextColor(Color.WHITE);
                }

            }


        }


    }

    @Override
    public void showResponse(@Nullable Object response) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved child fragments and the selected tab, so switchFragment finds them
        // already added and shows them instead of adding copies.
        if (savedInstanceState != null) {
            //获得之前存在的fragment，避免重复创建
            upDownFragment = (PageUpDownDistribution)
                    getChildFragmentManager().getFragment(savedInstanceState, UP_DOWN_DIS_TAG);
            orStopFragment = (PageOrStopFragment) getChildFragmentManager().getFragment
                    (savedInstanceState, OR_STOP_TAG);
            yesterdayFragment = (PageYesterdayFragment) getChildFragmentManager().getFragment(savedInstanceState,
                    YESTERDAY_TAG);
            selectedTab = savedInstanceState.getInt("BUNDLE_INDEX_SELECT");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout only once. Later calls detach the kept view from its old parent
        // before returning it, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frgment_market_info, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The resource arrays and currentStock must be ready before initData() runs, since
        // loadRankTabs reads floatStockNames and the background task reads currentStock.
        floatStockNames = getResources().getStringArray(R.array.float_stock);
        webTitles = getResources().getStringArray(R.array.web_content);
        currentStock = new Stock();
        currentStock.setStockcode("883900");
        initData();
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // Ends the pull indicator after 600 ms without waiting for any of the loads below.
            refreshLayout.finishRefresh(600);
            refreshRealtime();
            loadIcons();
            reloadWebViews();
            loadQuote();
            loadRankData();
            com.jess.arms.integration.EventBusManager.getInstance().post(new EventRefreshMarket());
        });

        // Clicks are throttled to one per 500 ms. Pager page 1 opens the full page of the second
        // web view, and any other page opens the first one's, each with the same webkey.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivMoreWeb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {

                    Object webKey = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");
                    if (uvWebviewContent.getCurrentItem() == 1) {
                       a("/web/detail", "webUrl",
                               "https://quote.youruitech.com/web-component/h5/bxzj.html?" + "webkey=" + webKey);
                    } else {
                        a("/web/detail", "webUrl",
                                "https://quote.youruitech.com/web-component/h5/dpyd.html?" + "webkey=" + webKey);
                    }
                });

        // Opens the amount rank route with the current selectedPosition as its "sort" extra.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivRightStock)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> a("/trade/amountRank", "sort",
                        selectedPosition + ""));

        com.jakewharton.rxbinding2.view.RxView.clicks(llUpDown)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // selectTab returns true when this panel is already chosen, so tapping it
                    // again does not switch fragments.
                    if(selectTab(0)) return;
                    switchFragment(selectedTab);
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(llUpDownCompare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    if(selectTab(1)) return;
                    switchFragment(selectedTab);
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(llUpDownYesterday)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    if(selectTab(2)) return;
                    switchFragment(selectedTab);
                });
    }

    private boolean selectTab(int tab) {
        // Returns true and changes nothing when tab is already selected. Otherwise it clears the
        // old panel, stores tab and highlights the new one, in that order, because setTabSelected
        // acts on whatever selectedTab holds at the time.
        boolean selected = (selectedTab == tab ? true : false);
        if(selected)
            return true;
        else {
            setTabSelected(false);
            selectedTab = tab;
            setTabSelected(true);
            return false;
        }
    }

    private void setTabSelected(boolean selected) {


        // Panels 0 and 1 rebuild their counts only once totalValue has arrived. Passing -1 when
        // clearing makes buildUpDownText colour the counts, while passing selectedTab leaves them
        // uncoloured.
        switch (selectedTab) {
            case 0:
                llUpDown.setSelected(selected);
                if (totalValue != null) {
                    if (selected) {
                        SpannableString ss = buildUpDownText(
                                selectedTab
                                ,totalValue.getUpCount()
                                , totalValue.getDownCount());
                        tvUpDownValue.setText(ss);
                    } else {
                        SpannableString ss = buildUpDownText(
                                -1
                                ,totalValue.getUpCount()
                                , totalValue.getDownCount());
                        tvUpDownValue.setText(ss);
                    }

                }
                break;
            case 1:
                llUpDownCompare.setSelected(selected);
                if (totalValue != null) {
                    if (selected) {
                        SpannableString ss = buildUpDownText(
                                selectedTab
                                ,totalValue.getLimitUpCount()
                                , totalValue.getLimitDownCount());
                        tvUpDownCompare.setText(ss);
                    } else {
                        SpannableString ss = buildUpDownText(
                                -1
                                ,totalValue.getLimitUpCount()
                                , totalValue.getLimitDownCount());
                        tvUpDownCompare.setText(ss);
                    }

                }
                break;
            case 2:
                llUpDownYesterday.setSelected(selected);

                // Panel 2 turns its rate white when selected. When cleared, it recolours the rate
                // from the text it currently shows.
                if (selected) {
                    tvYesterdayRate.setTextColor(Color.WHITE);
                } else {
                    String yesterdayRate = tvYesterdayRate.getText().toString();
                    ChangeColorUtil.setRateText(getContext()
                            , tvYesterdayRate
                            , yesterdayRate
                            , true
                            , true
                            , true);

                }
                break;
        }

    }

    /**
     * Reloads the index quotes on every market connect and resumes the push unless N() left the
     * page paused. Until the icons have loaded once, it also retries the icons, ranks, plate data
     * and web pages. This subscriber has no thread mode, so it runs on the posting thread and the
     * web reload is sent to the UI thread; exceptions are printed and dropped.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {

        if (stockIndexAdapter != null) {
            QuoteService.getInstance().loadRealTime(stockIndexAdapter.getStocks(), i_4);
            if (!this.paused) {
                QuoteService.getInstance().autoPushRealTime(stockIndexAdapter.getStocks(), i_4);
            }
        }

        try {
            if (!dataLoaded) {
                loadIcons();
                loadRankData();
                loadQuote();
                getActivity().runOnUiThread(() -> reloadWebViews());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A visible event runs P() and a hidden one runs N(), so the push and the timed refresh follow
     * the page's visibility.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventIsVisible(EventIsVisible event) {
        if (event.isVisible()) {
            P();
        } else {
            N();
        }
    }

    /**
     * Runs on the main thread and stores the counts for setTabSelected, null included. Both panels
     * are redrawn with positions 0 and 1, so whichever panel is currently selected stays
     * uncoloured.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTotalValue(EventTotalValue event) {
        this.totalValue = event;
        if (event != null) {
            if (tvUpDownValue != null) {
                SpannableString ss = buildUpDownText(
                        0,event.getUpCount()
                        , event.getDownCount());
                tvUpDownValue.setText(ss);
                SpannableString ssCompare = buildUpDownText(
                        1
                        ,event.getLimitUpCount()
                        , event.getLimitDownCount());
                tvUpDownCompare.setText(ssCompare);
            }
        }
    }

    /**
     * Creates the child for position 0, 1 or 2 on first use and adds it to fl_stock_info, hiding
     * the current one. Later calls only hide the current child and show the target, so each child
     * keeps its state. A tag is given only when nothing was shown before, and any other position
     * commits an empty transaction.
     */
    private void switchFragment(int position) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (position == 0) {
            if (upDownFragment == null) {
                upDownFragment = new PageUpDownDistribution();
            }
            if (!upDownFragment.isAdded()) {
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment).add(R.id.fl_stock_info, upDownFragment);
                } else {
                    fragmentTransaction.add(R.id.fl_stock_info, upDownFragment, UP_DOWN_DIS_TAG);
                }
                currentFragment = upDownFragment;
            } else {

                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment).show(upDownFragment);
                }
                currentFragment = upDownFragment;
            }
        }else if (position == 1) {
            if (orStopFragment == null) {
                orStopFragment = new PageOrStopFragment();
            }
            if (!orStopFragment.isAdded()) {
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment).add(R.id.fl_stock_info, orStopFragment);
                } else {
                    fragmentTransaction.add(R.id.fl_stock_info, orStopFragment, "DETAIL_PRICE_FRAGMENT");
                }
                currentFragment = orStopFragment;
            } else {

                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment).show(orStopFragment);
                }
                currentFragment = orStopFragment;
            }
        }  else if (position == 2) {
            if (yesterdayFragment == null) {
                yesterdayFragment = new PageYesterdayFragment();
            }
            if (!yesterdayFragment.isAdded()) {
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment).add(R.id.fl_stock_info, yesterdayFragment);
                } else {
                    fragmentTransaction.add(R.id.fl_stock_info, yesterdayFragment, "SPECIFIC_DEAL_FRAGMENT");
                }
                currentFragment = yesterdayFragment;
            } else {

                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment).show(yesterdayFragment);
                }
                currentFragment = yesterdayFragment;
            }
        }

        // commitAllowingStateLoss does not throw if the fragment's state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Fills the up_down_rate string with value1 plus a trailing space and value2 with a leading
     * space. Offsets are counted as if the first value opens the string: for value1 12, suffix is
     * "12 " of length 3 and start is 5. So the tab colour covers 0 to 3, the 10 dp size span
     * covers 3 to 5, and green runs from 5 to the end. Both colour spans are applied only when
     * position differs from selectedTab.
     */
    private SpannableString buildUpDownText(int position, int value1, int value2) {
        String content = getString(R.string.up_down_rate);

        String suffix = value1 + " ";
        String prefix = " " + value2;
        content = String.format(content, suffix, prefix);

        SpannableString spannableString = new SpannableString(content);
        int start = suffix.length() + 2;
        if(position != selectedTab) {
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(getContext(), R.color.tab_select_text_color)),
                    0,
                    suffix.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(getContext(), R.color.tab_green_text_color)),
                    start,
                    spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        com.qmuiteam.qmui.span.QMUITextSizeSpan span = new com.qmuiteam.qmui.span.QMUITextSizeSpan(
                DensityUtil.dp2px(getContext(), 10),
                -DensityUtil.dp2px(getContext(), 2),
                Typeface.defaultFromStyle(Typeface.NORMAL));
        spannableString.setSpan(span, suffix.length(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores each existing child fragment by reference under its tag, plus selectedTab, for
        // onCreate to read back.
        if (upDownFragment != null) {
            getChildFragmentManager().putFragment(outState, UP_DOWN_DIS_TAG, upDownFragment);
        }
        if (orStopFragment != null) {
            getChildFragmentManager().putFragment(outState, OR_STOP_TAG, orStopFragment);
        }
        if (yesterdayFragment != null) {
            getChildFragmentManager().putFragment(outState, YESTERDAY_TAG, yesterdayFragment);
        }
        outState.putInt("BUNDLE_INDEX_SELECT", selectedTab);
        super.onSaveInstanceState(outState);
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void showLoadError(com.jess.arms.http.e_2 arg0) {
        // Both interfaces supply a default for this method, so Java requires this override, and
        // each default must be called through its interface-qualified super.
        HomeContract.LiveHomeView.super.showLoadError(arg0);
        PlateContract.MarketView.super.showLoadError(arg0);
    }
}
