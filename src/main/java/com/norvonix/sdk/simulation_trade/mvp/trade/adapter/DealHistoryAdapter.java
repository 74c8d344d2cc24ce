package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.e_2;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITradeDeal;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import java.util.List;

/**
 * Deals (today's or history): stock, buy / sell, price, quantity, amount and time. The named
 * paging members are the ones PageTodayDealTrade calls, each the adapter's own paging call.
 */
public class DealHistoryAdapter extends c_2<UITradeDeal, e_2> {
    public DealHistoryAdapter(List<UITradeDeal> data) {
        super(R.layout.item_sim_deal, data);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        a(recyclerView);
    }

    public void setLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        a(listener, recyclerView);
    }

    public void setData(List<UITradeDeal> data) {
        a(data);
    }

    public void setLoadMoreEnd(boolean gone) {
        d(gone);
    }

    public void enableLoadMore() {
        A();
    }

    public void disableLoadMore() {
        B();
    }

    @Override
    protected void a(e_2 helper, UITradeDeal item) {
        boolean buy = "1".equals(item.getDealType());
        helper.setText(R.id.tv_stock_name, item.getStockName());
        helper.setText(R.id.tv_stock_code, item.getStockCode());
        helper.setText(R.id.tv_deal_type, buy ? "买入" : "卖出");
        helper.setText(R.id.tv_deal_price, String.valueOf(item.getDealPrice()));
        helper.setText(R.id.tv_deal_num, String.valueOf(item.getDealNum()));
        helper.setText(R.id.tv_deal_value, String.valueOf(item.getDealValue()));
        helper.setText(R.id.tv_deal_time, item.getOrderDate() + " " + item.getOrderTime());
        EntrustColorUtils.setColor(helper.itemView.getContext(), helper.getView(R.id.tv_deal_type), buy ? 0 : 1);
    }
}
