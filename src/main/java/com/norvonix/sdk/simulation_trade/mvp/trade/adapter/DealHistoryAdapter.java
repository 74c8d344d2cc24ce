/*
 * Shows UITradeDeal rows and wraps the library's binding, data and load-more calls in named
 * methods for paging. Each row joins date and time and labels and colours the deal as buy or sell.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITradeDeal;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import java.util.List;

/**
 * Deals (today's or history): stock, buy / sell, price, quantity, amount and time. The named
 * paging members are the ones PageTodayDealTrade calls, each the adapter's own paging call.
 */
public class DealHistoryAdapter extends BaseQuickAdapter<UITradeDeal, BaseViewHolder> {
    public DealHistoryAdapter(List<UITradeDeal> data) {
        super(R.layout.item_sim_deal, data);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public void setLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener, recyclerView);
    }

    public void setData(List<UITradeDeal> data) {
        setNewData(data);
    }

    public void setLoadMoreEnd(boolean gone) {
        loadMoreEnd(gone);
    }

    /**
     * Calls loadMoreEnd() with no argument, the same as setLoadMoreEnd(false), which marks the
     * list as having no further pages.
     */
    public void enableLoadMore() {
        loadMoreEnd();
    }

    public void disableLoadMore() {
        loadMoreComplete();
    }

    @Override
    protected void convert(BaseViewHolder helper, UITradeDeal item) {
        // Only the string "1" counts as a buy; any other value, null included, is shown and
        // coloured as a sell.
        boolean buy = "1".equals(item.getDealType());
        helper.setText(R.id.tv_stock_name, item.getStockName());
        helper.setText(R.id.tv_stock_code, item.getStockCode());
        helper.setText(R.id.tv_deal_type, buy ? "买入" : "卖出");
        helper.setText(R.id.tv_deal_price, String.valueOf(item.getDealPrice()));
        helper.setText(R.id.tv_deal_num, String.valueOf(item.getDealNum()));
        helper.setText(R.id.tv_deal_value, String.valueOf(item.getDealValue()));
        // String concatenation prints a null date or time as the text "null".
        helper.setText(R.id.tv_deal_time, item.getOrderDate() + " " + item.getOrderTime());
        // Colour index 0 is used for buy and 1 for sell, the same indices PositionAdapter uses for
        // gain and loss.
        EntrustColorUtils.setColor(helper.itemView.getContext(), helper.getView(R.id.tv_deal_type), buy ? 0 : 1);
    }
}
