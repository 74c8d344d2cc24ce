/*
 * Shows rows of data for the stocks passed in the fragment arguments, fetched through
 * MarketPresenter and fetched again on a timer. O turns the "BUNDLE_STOCK_LIST" argument into a
 * comma-joined code string, creates paging and sends the first request. Replies come back through
 * showFundItem or onFundItemError. Pull-to-refresh, the three sort headers and each poll send
 * their requests as refreshes; load-more goes through J. Polling is a MSG_POLL message handled in
 * a(Message), which reposts pollRunnable on i_4 every 5 seconds; P starts it, N and onPause remove
 * pending posts, and onResume restarts it after a pause.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.fortune.mvp.ui.widget.suspension.LineItemDecoration;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.UIFundItem;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.adapter.StockListAdapter2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用户主自选股列表
 */
public class PageUserMainFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView, k0 {

    /**
     * Switches rvStockInfo between the empty, error and content states. It is created in
     * initViews, so it is null before that, which onFundItemError checks.
     */
    private LoadService loadService;
    @BindView(R.id.rv_stock_info)
    RecyclerView rvStockInfo;
    @BindView(R.id.ll_stock_code)
    LinearLayout llStockCode;
    @BindView(R.id.ll_szjs)
    LinearLayout llSzjs;
    @BindView(R.id.img_zd)
    ImageView imgZd;
    @BindView(R.id.ll_xdjs)
    LinearLayout llXdjs;
    @BindView(R.id.img_xdjs)
    ImageView imgXdjs;
    @BindView(R.id.ll_zllc)
    LinearLayout llZllc;
    @BindView(R.id.img_zllc)
    ImageView imgZllc;
    /**
     * Read from the arguments in O. initViews shows the empty state while it is null or empty.
     */
    private List<Stock> stockList;
    private PageHelper paging;
    private StockListAdapter2 stockAdapter;
    private UIFundItem fundItem;
    private String defaultSortType = "9";
    /**
     * Sent as sortType with each request. It starts at "1", and sortBy sets "1", "2" or "3" from
     * the header tapped.
     */
    private String sortType = "1";
    /**
     * Comma-joined codes with market suffixes, built in O. While it is null or empty,
     * requestStockList sends nothing, so no rows ever load.
     */
    private String stockCodes;
    private View rootView;
    /**
     * Set in onPause so that onResume restarts polling only after a pause, not on the first
     * resume.
     */
    private boolean paused = false;
    /**
     * True for a refresh, false for a load-more. Either response holds the rows from the first up
     * to the page asked (limit is page times size) and replaces the adapter data; a load-more that
     * brings no rows keeps them.
     */
    private boolean isRefresh = true;
    /**
     * Picks upData (true) or downData (false) in showFundItem. sortBy flips it just before its
     * request, so that reply is read with the new value.
     */
    private boolean ascending = true;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srRefreshLayout;

    /**
     * Message id for the poll, taken from AppManager.k() when the class loads. a(Message) acts
     * only on messages with this what.
     */
    public static final int MSG_POLL = AppManager.k();

    // 定时发送刷新消息
    private Runnable pollRunnable = () -> {
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, MSG_POLL));
        }
    };

    /**
     * Called from initData once the views are bound. The empty state shows until showFundItem
     * brings rows, and the refresh listener closes its spinner after 600 ms whatever the request's
     * outcome.
     */
    private void initViews() {
        loadService = a(rvStockInfo, v -> reloadData(v));
        imgZd.setVisibility(View.VISIBLE);
        imgZd.setImageResource(R.mipmap.ic_paixu_b);
        if (ListUtils.isEmpty(stockList)) {
            loadService.showCallback(EmptyCallback.class);
        }
        initAdapter();
        bindClickListeners();
        srRefreshLayout.setOnRefreshListener(refreshLayout -> {
            K();
            refreshLayout.finishRefresh(600);
        });
    }

    /**
     * Adds a 35 dp white footer row whose tap calls f with "/search/details". It needs
     * stockAdapter, so it can only run after initAdapter.
     */
    private void addBottomView() {
        View headFooterView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_bottom_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 35.0f));
        headFooterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_c));
        headFooterView.setLayoutParams(layoutParams);
        headFooterView.setOnClickListener(v -> f("/search/details"));
        stockAdapter.addFooterView(headFooterView);
    }

    /**
     * throttleFirst lets each header report at most one click per 500 ms, and each subscription
     * ends with the fragment's lifecycle, so fast repeated taps don't stack refreshes.
     */
    private void bindClickListeners() {
        com.jakewharton.rxbinding2.view.RxView.clicks(llSzjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(v -> sortBy("1", imgZd));

        com.jakewharton.rxbinding2.view.RxView.clicks(llXdjs)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(v -> sortBy("2", imgXdjs));

        com.jakewharton.rxbinding2.view.RxView.clicks(llZllc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(v -> sortBy("3", imgZllc));
    }

    /**
     * Builds the presenter by hand from the AppComponent of the current foreground activity. When
     * there is no current activity, nothing is assigned.
     */
    private void initPresenter() {
        Activity foregroundActivity = AppManager.getAppManager().getCurrentActivity();
        if (foregroundActivity != null) {
            e = new MarketPresenter(new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(foregroundActivity).repositoryManager()),
                    this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(foregroundActivity).rxErrorHandler());
        }
    }

    /**
     * Sends prodCode, sortType and a limit of paging.b() times paging.c(); for example, 2 and 20
     * ask for 40 rows. The reply reaches showFundItem or onFundItemError.
     */
    private void requestStockList() {
        if (!TextUtils.isEmpty(stockCodes)) {
            StringMapper params = new StringMapper();
            params.put("prodCode", stockCodes);
            params.put("sortType", sortType);
            params.put("limit", paging.b() * paging.c());

            e.loadFundItem(params.toString());
        }
    }

    @Override
    public void O() {
        super.O();
        initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A stored value that is not a List fails this cast.
            stockList = (List<Stock>) bundle.getSerializable("BUNDLE_STOCK_LIST");
            if (ListUtils.isNotEmpty(stockList)) {
                // 拼接带市场后缀的股票代码
                StringBuilder stockBuilder = new StringBuilder();
                for (int i = 0; i < stockList.size(); i++) {
                    Stock stock = stockList.get(i);
                    // Null entries and code types that NetworkState.isExcludedCode flags are left
                    // out of the request.
                    if (stock == null || NetworkState.isExcludedCode(stock.getCodeType())) {
                        continue;
                    }
                    // A comma goes before every code except the first one appended.
                    if (stockBuilder.length() > 0) {
                        stockBuilder.append(",");
                    }
                    // Code types below 4600 send the original code with ".SH", and all others the
                    // plain code with ".SZ". A list with one of each therefore gives
                    // "codeA.SH,codeB.SZ".
                    if (stock.getCodeType() < 4600) {
                        stockBuilder.append(stock.getOriginalStockcode() + ".SH");
                    } else {
                        stockBuilder.append(stock.getStockcode() + ".SZ");
                    }
                }
                stockCodes = stockBuilder.toString();
            }
        }
        // Created after stockCodes but before the first request, since requestStockList reads it
        // for the limit.
        paging = new PageHelper();
        requestStockList();
    }

    @Override
    public void P() {
        // Schedules the first poll 5 seconds out; each poll then posts the next.
        i_4.postDelayed(pollRunnable, 5000L);
    }

    @Override
    public void N() {
        // Drops every pending callback and message on i_4, which ends the poll loop.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        i_4.removeCallbacks(pollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling after 3 seconds, but only when the fragment is visible to the user and
        // has been paused before.
        if (getUserVisibleHint() && paused) {
            i_4.postDelayed(pollRunnable, 3000L);
        }
    }

    private void initAdapter() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvStockInfo, new LinearLayoutManager(getContext()));
        // A zero change duration makes change animations instant, so rows replaced by each poll
        // don't cross-fade.
        rvStockInfo.getItemAnimator().setChangeDuration(0L);

        // Starts with no data; rows arrive through setNewData in showFundItem.
        stockAdapter = new StockListAdapter2(null);
        stockAdapter.bindToRecyclerView(rvStockInfo);
        rvStockInfo.addItemDecoration(new LineItemDecoration(getContext(), DensityUtil.dp2px(getContext(), 0.5f), R.color.line_d, LinearLayoutManager.VERTICAL));
        // Scrolling to the end of the list calls J to load more.
        stockAdapter.setOnLoadMoreListener(this::J, rvStockInfo);
    }

    /**
     * Retry from the load-state page repeats the request with the current paging and sort.
     */
    public void reloadData(View v) {
        requestStockList();
    }

    @Override
    public void J() {
        // Load-more: the response, the rows up to the next page, replaces the rows.
        paging.d();
        // paging.d() runs before requestStockList, so the new limit is the one that gets sent.
        isRefresh = false;
        requestStockList();
    }

    @Override
    public void K() {
        // paging.e() runs before the request, and isRefresh marks the reply as a refresh.
        paging.e();
        isRefresh = true;
        requestStockList();
    }

    /**
     * The icon shows the direction before the flip. The first tap shows ic_paixu_t and sets
     * ascending to false, so that reply reads downData. The next tap on any header shows
     * ic_paixu_b and reads upData, and the list jumps to the top because the order changed.
     */
    private void sortBy(String sortType, ImageView imgView) {
        this.sortType = sortType;
        hideSortIcons();
        if (ascending) {
            imgView.setImageResource(R.mipmap.ic_paixu_t);
        } else {
            imgView.setImageResource(R.mipmap.ic_paixu_b);
        }
        ascending = !ascending;
        imgView.setVisibility(View.VISIBLE);
        K();
        rvStockInfo.scrollToPosition(0);
    }

    @Override
    public void onFundItemError(e_2 errorMessage) {
        // When paging.b() is above 1, the failure goes to the adapter's load-more footer and the
        // rows shown stay; with no adapter yet, nothing happens. Otherwise, or when paging was
        // never created, the whole list switches to the error page.
        if (loadService != null && paging != null) {
            if (paging.b() > 1) {
                if (stockAdapter != null) {
                    paging.c(0);
                    stockAdapter.loadMoreFail();
                }
            } else {
                loadService.showCallback(ErrorCallback.class);
            }
        } else if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    private void hideSortIcons() {
        imgZd.setVisibility(View.GONE);
        imgXdjs.setVisibility(View.GONE);
        imgZllc.setVisibility(View.GONE);
    }

    @Override
    public boolean a(Message msg) {
        if (msg.what == MSG_POLL) {
            // Polls only when NetworkState reports a connection, but reposts the runnable either
            // way, so the 5-second loop keeps going while offline.
            if (NetworkState.isConnected()) {
                isRefresh = true;
                requestStockList();
            }
            i_4.postDelayed(pollRunnable, 5000L);
        }
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and then kept. When the view is requested
        // again, the same root is first detached from its old parent, since a view can have only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_main_info, container, false);
            ButterKnife.bind(this, rootView);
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
        initViews();
    }

    @Override
    public void showFundItem(UIFundItem fundItem) {
        this.fundItem = fundItem;
        // count is the size of the list that ascending picks, or 0 when that list is null.
        int count = 0;
        List<List<String>> list = null;
        if (ascending) {
            count = fundItem.getUpData() == null ? 0 : fundItem.getUpData().size();
            list = fundItem.getUpData();
        } else {
            count = fundItem.getDownData() == null ? 0 : fundItem.getDownData().size();
            list = fundItem.getDownData();
        }
        // A refresh replaces the rows even with an empty or null list. A load-more replaces them
        // only when rows arrived; its response repeats the rows shown, since limit counts from the
        // first row.
        if (isRefresh || count > 0) {
            stockAdapter.setNewData(list);
        }
        // Fewer rows than the limit asked (page times size) ends load-more.
        if (count < paging.b() * paging.c()) {
            stockAdapter.loadMoreEnd(isRefresh);
        } else {
            stockAdapter.loadMoreComplete();
        }
        // The page state follows the adapter's data, not this reply, so a load-more that brings
        // nothing keeps the success view.
        if (stockAdapter.getData().size() > 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object rsp) {

    }
}
