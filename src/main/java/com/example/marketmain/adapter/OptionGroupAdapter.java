/*
 * Binds group names as title items, marking each item selected from its entity and giving the
 * first and last items wider outer padding so the first starts 16 dp from the edge and the last
 * ends 16 dp from it.
 */
package com.example.marketmain.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.StockGroupEntity;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;

import java.util.List;

public class OptionGroupAdapter extends BaseQuickAdapter<StockGroupEntity, BaseViewHolder> {
    public OptionGroupAdapter(@Nullable List<StockGroupEntity> data) {
        super(R.layout.item_option_group_title, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockGroupEntity stockGroup) {
        // px is one dp in pixels. Example: first item 16 dp left and 8 dp right, middle items 8
        // and 8, last 8 and 16, so neighbours sit 16 dp apart; a single item matches the first
        // branch.
        int px = AdaptScreenUtils.dip2px(holder.itemView.getContext(), 1.0F);

        if (holder.getAdapterPosition() == 0) {
            holder.itemView.setPadding(px*16, 0, px*8, 0);
        } else if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.itemView.setPadding(px*8, 0, px*16, 0);
        } else {
            holder.itemView.setPadding(px*8, 0, px*8, 0);
        }

        if (stockGroup != null) {
            holder.itemView.setSelected(stockGroup.isSelect());
            holder.setText(R.id.tv_index_title, stockGroup.getName());
        }
    }
}
