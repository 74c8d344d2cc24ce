package com.rentetia.fortune.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIRankStock;

import java.util.List;

/**
 * The rank sort tabs of the market page: each item is a TextView with the rank name, selected when its
 * entry is the chosen sort.
 */
public class RankTabAdapter extends BaseQuickAdapter<UIRankStock, BaseViewHolder> {

    public RankTabAdapter(List<UIRankStock> data) {
        super(R.layout.item_stock_rank_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIRankStock item) {
        TextView title = (TextView) helper.itemView;
        title.setText(item.getRankName());
        title.setSelected(item.isSelect());
    }
}
