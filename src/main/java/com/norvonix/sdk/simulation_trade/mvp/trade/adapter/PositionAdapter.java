/*
 * Binds UIPosition rows through one static method that OrderBookAdapter shares, so both lists fill
 * the same layout the same way. The adapter also carries an account id and title set by its
 * caller, which binding never reads.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import java.util.List;

/**
 * Positions of an account: name and code, market value, profit (red / green by sign), quantity
 * and available quantity, cost and current price.
 */
public class PositionAdapter extends BaseQuickAdapter<UIPosition, BaseViewHolder> {
    /**
     * These are only stored and returned here; convert never reads them.
     */
    private String accountId;
    private String accountTitle;

    public PositionAdapter(List<UIPosition> data) {
        super(R.layout.item_sim_position, data);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, UIPosition item) {
        bindPosition(helper, item);
    }

    /**
     * Static, so OrderBookAdapter can call it without a PositionAdapter instance.
     */
    static void bindPosition(BaseViewHolder helper, UIPosition item) {
        helper.setText(R.id.tv_stock_name, item.getStkName());
        helper.setText(R.id.tv_stock_code, item.getStkCode());
        helper.setText(R.id.tv_market_value, item.getMarketValue());
        helper.setText(R.id.tv_profit, item.getProfit());
        helper.setText(R.id.tv_profit_rate, item.getProfitrate());
        helper.setText(R.id.tv_stk_sum, item.getStkSum());
        helper.setText(R.id.tv_stk_balance, item.getStkBalanceSum());
        helper.setText(R.id.tv_buy_avg, item.getBuyAvg());
        helper.setText(R.id.tv_stk_price, item.getStkPrice());
        String profit = item.getProfit();
        // The colour type comes from the sign of the profit text: "-12.50" gives 1, "3.20" and
        // "0.00" give 0, and null or empty gives 2.
        int type = profit == null || profit.isEmpty() ? 2 : profit.startsWith("-") ? 1 : 0;
        // The rate view takes the profit's type too, so its colour follows the profit sign, not
        // the rate text.
        EntrustColorUtils.setColor(helper.itemView.getContext(), helper.getView(R.id.tv_profit), type);
        EntrustColorUtils.setColor(helper.itemView.getContext(), helper.getView(R.id.tv_profit_rate), type);
    }
}
