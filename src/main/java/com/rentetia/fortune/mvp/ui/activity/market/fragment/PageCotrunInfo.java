/*
 * Shows a stock list that is filled from a quote sort request and refreshed on a timer. S() builds
 * the adapter with 20 placeholder rows and two headers, then sends the first request.
 * reportSortRequest() turns complements into CodeInfo entries and calls QuoteService.reportSort
 * with i_4 as the receiver. a(Message) handles two messages: the refresh tick re-requests and
 * reschedules, and what 515 replaces the rows and rebuilds the stocks list that item clicks pass
 * on.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.adapter.StockListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PageCotrunInfo extends BaseFragment {
    @BindView(R.id.rv_cotrun_list)
    RecyclerView rvCotrunList;


    private StockListAdapter adapter;
    private ArrayList<CodeInfo> codeInfos;
    /**
     * Message code for the refresh tick, read from AppManager.k() when the class initializes.
     * a(Message) compares what against it.
     */
    public static final int REFRESH_WHAT = AppManager.k();
    private View rootView;
    /**
     * Stocks from the latest non-empty result. The click handler passes this same list to
     * PageStockDetail.
     */
    private List<Stock> stocks;
    private int sortField = 10057;
    private boolean autoRefresh = true;

    /**
     * Sends REFRESH_WHAT to i_4 rather than doing the work here, so every refresh goes through
     * a(Message).
     */
    private Runnable refreshTask = () -> {
        if (i_4 != null) {
            i_4.sendMessage(Message.obtain(i_4, REFRESH_WHAT));
        }
    };

    @Override
    public void N() {
        // Removes the pending tick and all queued messages, which stops the loop until P() posts
        // again.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void P() {
        // The first tick comes after 2 s, and a(Message) reschedules every 3 s after that.
        i_4.postDelayed(refreshTask, 2000);
    }

    @Override
    protected void S() {
        initAdapter();
        codeInfos = new ArrayList<>();

        reportSortRequest();
    }

    //添加头部
    private void addHeaderViews() {
        // Inflated without a parent, so the XML root's layout params are dropped and the 43 dp
        // height has to be set explicitly.
        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cotrun_title, null);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 43.0F)));
        titleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_c));
        titleView.setOnClickListener(v -> {
            a("/trade/amountRank","sort","100");
        });
        adapter.addHeaderView(titleView);


        View sotckTitleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sotck_title, null);
        sotckTitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 30.0F)));
        sotckTitleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_c));
        adapter.addHeaderView(sotckTitleView);
    }

    private void reportSortRequest() {

        if (codeInfos == null) {
            codeInfos = new ArrayList<>();
        }
        // Rebuilt on every call, so only the current complements are requested.
        codeInfos.clear();

        List<RealTimeComplement> l = QuoteService.getInstance().getComplements("4367");
        if (ListUtils.isNotEmpty(l)) {
            for (RealTimeComplement complement : l) {
                if (complement != null) {
                    CodeInfo codeInfo = new CodeInfo(complement.getCode(), Integer.parseInt(complement.getCodeType()));
                    codeInfos.add(codeInfo);
                }
            }
        }

        // With no codes the request is skipped, and the adapter keeps whatever rows it shows,
        // placeholders included.
        if (ListUtils.isNotEmpty(codeInfos)) {
            QuoteService.getInstance().reportSort((short) 2048,
                    sortField, 0, 20, true, codeInfos, i_4);
        }
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvCotrunList, new LinearLayoutManager(getContext()));

        // 20 empty rows as placeholders until the sort result arrives
        List<Realtime> realtimes = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            realtimes.add(null);
        }

        adapter = new StockListAdapter(realtimes, 0);
        adapter.bindToRecyclerView(rvCotrunList);
        addHeaderViews();

        stocks = new ArrayList<>();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {

            if (ListUtils.isNotEmpty(quickAdapter.getData())) {

                // Placeholder rows are null, so tapping one opens nothing.
                Realtime realtime = (Realtime) quickAdapter.getData().get(position);
                if (realtime != null) {
                    Stock stock = realtime.getStock();
                    if (stock != null) {
                        Bundle bundle = PageStockDetail.buildArgumentsWithList(stock.getStockcode(), stock.getCodeType(), stocks, "0",false);
                        a("/market/stockDetail", bundle);
                    }
                }
            }
        });
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached. On reuse it is first detached from its old parent, because Android
        // throws when a view that already has a parent is added again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cotrun_info, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and drops queued messages, so nothing reaches a(Message) after
        // destruction.
        i_4.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // Requests again on a market connection event, without waiting for the next tick.
        reportSortRequest();
    }

    @Override
    public boolean a(Message message) {
        int i = message.what;
        if(i == REFRESH_WHAT){

            // Offline ticks skip the request but still reschedule, so the loop keeps running until
            // N() or onDestroy() clears it.
            if(NetworkState.isNetworkAvailable()){
                reportSortRequest();
            }
            i_4.postDelayed(refreshTask, 3 * 1000);

        }else if(i == 515){

            // A message with what 515 must carry an ArrayList<Realtime> in obj. A null or empty
            // list leaves the rows and stocks unchanged.
            ArrayList<Realtime> realtimes = (ArrayList<Realtime>) message.obj;
            if (ListUtils.isNotEmpty(realtimes)) {
                if (adapter != null) {
                    adapter.setNewData(realtimes);
                    // Rows without a Stock are skipped, so indexes in stocks can differ from
                    // adapter positions.
                    stocks.clear();
                    for (Realtime realtime : realtimes) {
                        if(realtime.getStock() != null){
                            stocks.add(realtime.getStock());
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void O() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
