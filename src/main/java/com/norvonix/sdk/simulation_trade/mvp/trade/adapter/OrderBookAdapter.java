package com.norvonix.sdk.simulation_trade.mvp.trade.adapter;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;

import java.util.List;

/**
 * Positions listed under the buy / sell panel; tapping one picks that stock for the order.
 */
public class OrderBookAdapter extends BaseQuickAdapter<UIPosition, BaseViewHolder> {
    public OrderBookAdapter(List<UIPosition> data) {
        super(R.layout.item_sim_position, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIPosition item) {
        PositionAdapter.bindPosition(helper, item);
    }
}
