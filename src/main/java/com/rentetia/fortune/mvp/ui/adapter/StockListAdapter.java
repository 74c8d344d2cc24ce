package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.rentetia.fortune.R;
import com.selrobex.sdk.message.use.Realtime;

import java.util.List;

/**
 * Ranking rows of realtime quotes: name and code, latest price, and a right-hand value chosen by
 * the ranking (rankId 2: turnover rate, 3: amplitude, otherwise the change rate). Price and rate take the rise /
 * fall colour. Null rows are placeholders until the ranking arrives and show "--".
 */
public class StockListAdapter extends BaseQuickAdapter<Realtime, BaseViewHolder> {
    private int rankId;

    public StockListAdapter(@Nullable List<Realtime> data, int rankId) {
        super(R.layout.item_stock_rank_mvpa, data);
        this.rankId = rankId;
    }

    /** Switches the right-hand value to that of another ranking and rebinds the rows. */
    public void n(int rankId) {
        this.rankId = rankId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Realtime item) {
        if (item == null) {
            helper.setText(R.id.tv_rank_name, PriceFormatter.EMPTY);
            helper.setText(R.id.tv_rank_code, "");
            helper.setText(R.id.tv_rank_price, PriceFormatter.EMPTY);
            helper.setText(R.id.tv_rank_value, PriceFormatter.EMPTY);
            return;
        }
        helper.setText(R.id.tv_rank_name, item.getName());
        helper.setText(R.id.tv_rank_code, item.getCode());
        int color = ChangeColorUtil.getChangeColor(helper.itemView.getContext(), item.getPriceChange());
        helper.setText(R.id.tv_rank_price, PriceFormatter.formatPrice(item.getNewPrice()));
        helper.setTextColor(R.id.tv_rank_price, color);
        if (rankId == 2) {
            helper.setText(R.id.tv_rank_value, PriceFormatter.formatTurnoverRate(item.getTurnoverRatio(), false, true));
            helper.setTextColor(R.id.tv_rank_value, ChangeColorUtil.getChangeColor(helper.itemView.getContext(), 0d));
        } else if (rankId == 3) {
            helper.setText(R.id.tv_rank_value, PriceFormatter.formatAmplitude(item.getAmplitude(), false, true));
            helper.setTextColor(R.id.tv_rank_value, ChangeColorUtil.getChangeColor(helper.itemView.getContext(), 0d));
        } else {
            helper.setText(R.id.tv_rank_value, item.getPriceChangePercent());
            helper.setTextColor(R.id.tv_rank_value, color);
        }
    }
}
