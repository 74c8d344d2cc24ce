/*
 * Binds group names as title items with the same selection and padding rules as
 * OptionGroupAdapter, but inflates the item_option_group_title1 layout.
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

public class OptionGroupAdapter1 extends BaseQuickAdapter<StockGroupEntity, BaseViewHolder> {
    public OptionGroupAdapter1(@Nullable List<StockGroupEntity> data) {
        super(R.layout.item_option_group_title1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StockGroupEntity item) {
        // px is one dp in pixels. Example: first item 16 dp left and 8 dp right, middle items 8
        // and 8, last 8 and 16, so neighbours sit 16 dp apart; with one item the first branch
        // applies.
        int px = AdaptScreenUtils.dip2px(baseViewHolder.itemView.getContext(), 1.0F);

        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.itemView.setPadding(px*16, 0, px*8, 0);
        } else if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            baseViewHolder.itemView.setPadding(px*8, 0, px*16, 0);
        } else {
            baseViewHolder.itemView.setPadding(px*8, 0, px*8, 0);
        }

        if (item != null) {
            baseViewHolder.itemView.setSelected(item.isSelect());
            baseViewHolder.setText(R.id.tv_index_title, item.getName());
        }
    }
}
