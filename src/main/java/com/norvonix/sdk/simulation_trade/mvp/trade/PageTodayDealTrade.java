/*
 * Activity that lists the simulated account's deals page by page and switches between loading,
 * empty, error and success views. initData sets up the list, starts the first load through K and
 * hooks pull-to-refresh to K. The adapter's load-more listener calls J. Both paths send the same
 * request built in loadDeals and differ only in the refreshing flag, which showTradeDeals reads to
 * either replace or append the returned records. The shared pagination object decides whether
 * further pages are offered.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.di.component.DaggerTradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITradeDeal;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.DealHistoryAdapter;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/simulation/todayDeal", extras = 6886)
public class PageTodayDealTrade extends BaseActivity<TradePresenter> implements TradeView, k0 {
    @Inject
    PageHelper pagination;
    @BindView(R2.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R2.id.rv_business_info)
    RecyclerView rvBusinessInfo;
    /**
     * Filled from the intent extra of the same name by the ARouter injector, and sent as
     * analog_stock_account_id.
     */
    @Autowired
    String mAnalogAccountId;
    private DealHistoryAdapter tradeAdapter;
    /**
     * True while the pending request is a refresh: showTradeDeals then replaces the list instead
     * of appending to it.
     */
    private boolean refreshing;

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvBusinessInfo, new LinearLayoutManager(this));
        // The adapter starts with no data and is filled only by showTradeDeals.
        tradeAdapter = new DealHistoryAdapter(null);
        tradeAdapter.bindRecyclerView(rvBusinessInfo);
        tradeAdapter.setLoadMoreListener(this::J, rvBusinessInfo);
        tradeAdapter.setPreLoadNumber(15);
    }

    private void loadDeals() {
        // Parameters start from StringMapper.a(pagination), then add empty start and end dates,
        // type "1" and the account id; the string form of the result is sent.
        e.loadTradeDeals(StringMapper.a(pagination)
                .put("startDate", "")
                .put("endDate", "")
                .put("type", "1")
                .put("analog_stock_account_id", mAnalogAccountId)
                .toString());
    }

    // A failed later page marks the adapter's load-more as failed; a failed first page shows the error view.
    @Override
    public void onRequestFailed(e_2 errorMessage) {
        // k_3 is assigned in initData, so a failure arriving before that is ignored.
        if (k_3 == null) return;
        if (pagination == null) {
            k_3.showCallback(IndexErrorCallback.class);
        } else if (pagination.b() > 1) {
            if (tradeAdapter != null) {
                pagination.c(0);
                tradeAdapter.loadMoreFail();
            }
        } else {
            k_3.showCallback(IndexErrorCallback.class);
        }
    }

    @Override
    public void J() {
        // Load-more path: clearing refreshing makes the response append, then pagination.d() runs
        // before the request.
        refreshing = false;
        pagination.d();
        loadDeals();
    }

    @Override
    public void K() {
        // Refresh path, used by the first load, pull-to-refresh and reload, so the response
        // replaces the list.
        refreshing = true;
        pagination.e();
        loadDeals();
    }

    /**
     * Passed as the reload callback in initData; it shows the loading view and then refreshes from
     * the start.
     */
    public void onReload(View v) {
        k_3.showCallback(LoadingCallback.class);
        K();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_today_deal_trade;
    }

    @Override
    public void showTradeDeals(final BasePage<List<UITradeDeal>> bases) {
        // Null records count as zero.
        int count = bases.getRecords() == null ? 0 : bases.getRecords().size();
        if (refreshing) {
            // A refresh replaces the list even when the page is empty, while an empty later page
            // adds nothing.
            tradeAdapter.setData(bases.getRecords());
        } else {
            if (count > 0) {
                tradeAdapter.addData(bases.getRecords());
            }
        }
        // A page shorter than pagination.c() is taken as the last one: for example, 7 records
        // against 10 ends load-more, and refreshing is passed to setLoadMoreEnd.
        if (count < pagination.c()) {
            tradeAdapter.setLoadMoreEnd(refreshing);
        } else {
            // A full page offers more only when pagination.b returns true for the server's page
            // count.
            if (pagination.b(bases.getPages())) {
                tradeAdapter.enableLoadMore();
            } else {
                tradeAdapter.disableLoadMore();
            }
        }
        // The check uses the adapter's whole list, not just this page, so an empty later page
        // still shows success.
        if (tradeAdapter.getData().size() > 0) {
            this.k_3.showSuccess();
        } else {
            this.k_3.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills this activity's @Inject fields, such as pagination, and gives TradeModule this
        // activity as the view.
        DaggerTradeComponent.builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        f(getString(R.string.todayDeals));
        // k_3 and the adapter must be set up before K runs, because its response uses both.
        k_3 = a(this.rvBusinessInfo, this::onReload);
        initRecyclerView();
        K();
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            K();
            // The refresh indicator closes after a fixed 600 ms delay, not when the response
            // arrives.
            refreshLayout.finishRefresh(600);
        });
    }
}
