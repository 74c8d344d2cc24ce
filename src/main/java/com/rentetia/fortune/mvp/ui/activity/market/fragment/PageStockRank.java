/*
 * Shows one market ranking list of stocks, chosen by the "BUNDLE_RANK_ID" argument, filled by a
 * sort request to RealtimeManager and refreshed on a timer. initData maps the id to a sort code
 * and direction, then builds the adapter with ten null placeholder rows, a header and a look-more
 * footer, and O() sends the first request. P() starts a loop: refreshRunnable posts REFRESH_WHAT
 * to i_4, and a(Message) requests again when online and re-posts three seconds later. N(),
 * onDestroy or a type 1 market-state event clears the loop. Replies with what 515 replace the rows
 * and rebuild stockList, which a row click passes to the detail page.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.jess.arms.quote.RealtimeManager;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.entity.EventMarketState;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.adapter.StockListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 行情-排行榜
 * */
public class PageStockRank extends BaseFragment {
    public static final int REFRESH_WHAT = AppManager.k();
    /**
     * rankId holds the raw argument, while rankCode and ascending are the values that actually go
     * into the sort request.
     */
    private int rankId;
    private int rankCode;
    private boolean ascending = true;
    /**
     * Holds the non-null Stock of each row from the latest reply, in order, and stays empty until
     * the first reply arrives.
     */
    private List<Stock> stockList;
    private View rootView;
    @BindView(R.id.rv_amount_list)
    RecyclerView rvAmountListView;
    /**
     * The tick goes through a(Message) rather than requesting directly, so the network check and
     * the rescheduling stay in one place.
     */
    private Runnable refreshRunnable = () -> {
        if (i_4 == null) {
            return;
        }
        i_4.sendMessage(Message.obtain(i_4, REFRESH_WHAT));
    };
    private StockListAdapter rankAdapter;

    private void addLookMoreFooter() {
        // 白色背景
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.include_look_more, null);
        // The footer gets a fixed full-width height of 45dp and a white background, like the
        // header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 45.0F)
        );
        params.gravity = Gravity.CENTER;
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_c));
        footerView.setLayoutParams(params);
        // The click hands the route string, plus rankId as text under "sort", to a.
        footerView.setOnClickListener(v -> a("/trade/amountRank", "sort", rankId + ""));
        rankAdapter.setFooterView(footerView);
    }

    private void initRankParams() {
        rankId = getArguments().getInt("BUNDLE_RANK_ID");
        // Ids 0 and 1 share the same code and differ only in direction; any other id matches no
        // case, so rankCode keeps its previous value (0 on the first call) and ascending keeps its
        // previous value.
        switch (rankId) {
            case 0:
                rankCode = 10057;
                ascending = true;
                break;
            case 1:
                rankCode = 10057;
                ascending = false;
                break;
            case 2:
                rankCode = 10122;
                ascending = true;
                break;
            case 3:
                rankCode = 10068;
                ascending = true;
                break;
        }
    }

    private void addTitleHeader() {
        // 白色背景
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_c_sotck_title, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 30.0F)
        );
        headerView.setLayoutParams(params);
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_c));
        // Only ranking 3 relabels the header's right column with the stock_rise_up text; the other
        // rankings keep the layout's default label.
        if (3 == rankId) {
            ((TextView) headerView.findViewById(R.id.tv_right_value)).setText(getString(R.string.stock_rise_up));
        }
        rankAdapter.setHeaderView(headerView);
    }

    /**
     * Asks for 10 rows, matching the ten placeholder rows created in initData.
     */
    private void requestRankData() {
        // The last argument is i_4, the same object whose messages a(Message) handles, including
        // the what 515 sort results.
        RealtimeManager.getInstance().reportSort((short) 4865, rankCode, 0,
                10, ascending, null, i_4);
    }

    @Override
    public void N() {
        // Drops every pending callback and message on i_4, which stops the refresh loop until P()
        // runs again.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void O() {
        // initRankParams runs again here, so rankCode and ascending are set before this request
        // whether or not initData has run yet.
        initRankParams();
        requestRankData();
    }

    @Override
    public void P() {
        // The first tick comes 2 seconds after P(), and later ticks come 3 seconds apart,
        // scheduled from a(Message).
        i_4.postDelayed(refreshRunnable, 2000L);
    }

    @Override
    public void setData(@Nullable Object result) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated; a reused view is first
        // detached from its old parent, because Android refuses to add a view that already has a
        // parent.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_amount_list, container, false);
        else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        i_4.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // A connection event requests again at once, without waiting for the next tick.
        requestRankData();
    }

    @Subscribe
    public void onEventMarketState(EventMarketState event) {
        if (event == null)
            return;
        // Type 2 resumes with an immediate tick, but only while the fragment is marked visible to
        // the user; type 1 clears everything on i_4, and other types are ignored.
        if (event.getType() == 2) {
            // 可见时恢复刷新
            if (getUserVisibleHint()) {
                i_4.post(refreshRunnable);
            }
        } else if (event.getType() == 1) {
            // 停止刷新
            i_4.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRankParams();
        // The ten null rows let the list show its layout before any data arrives; the adapter also
        // receives rankId.
        ArmsUtils.configRecyclerView(rvAmountListView, new LinearLayoutManager(getContext()));
        List<Realtime> placeList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            placeList.add(null);
        }
        rankAdapter = new StockListAdapter(placeList, rankId);
        rankAdapter.bindToRecyclerView(rvAmountListView);
        // Both the header and the footer attach to rankAdapter, so they must come after it is
        // created.
        addTitleHeader();
        addLookMoreFooter();
        stockList = new ArrayList<>();
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Until the first reply the rows are the null placeholders, so a click finds null data
            // and does nothing; a row whose Stock is null is ignored too.
            if (adapter == null || !ListUtils.isNotEmpty(adapter.getData())) {
                return;
            }
            Realtime data = (Realtime) adapter.getData().get(position);
            if (data != null) {
                Stock stock = data.getStock();
                if (stock != null)
                    a("/market/stockDetail", PageStockDetail.buildArgumentsWithList(
                            stock.getStockcode(), stock.getCodeType(), stockList,
                            "0", false));
            }
        });
    }

    @Override
    public boolean a(Message msg) {
        // The loop reschedules itself even when offline, so requests resume by themselves once
        // NetworkState reports a connection.
        if (msg.what == REFRESH_WHAT) {
            if (NetworkState.isConnected()) {
                requestRankData();
            }
            i_4.postDelayed(refreshRunnable, 3000L);
        } else if (msg.what == 515) {
            // 排序结果
            ArrayList<Realtime> data = (ArrayList<Realtime>) msg.obj;
            // An empty or null reply leaves the rows and stockList unchanged. A reply of 10 rows
            // where one lacks a Stock leaves stockList with 9 entries, so its indexes can differ
            // from row positions.
            if (ListUtils.isNotEmpty(data) && rankAdapter != null) {
                rankAdapter.setNewData(data);
                stockList.clear();
                for (Realtime realtime : data) {
                    if (realtime.getStock() != null) {
                        stockList.add(realtime.getStock());
                    }
                }
            }
        }
        // Every message counts as handled, unknown ones included; super.a is never consulted.
        return true;
    }
}
