/*
 * Lays out rank category titles as equal-width cells and marks the chosen entry through the view's
 * selected state.
 */
package com.example.marketmain.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.StockRankEntity;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;

import java.util.List;

public class StockRankSortAdapter extends BaseQuickAdapter<StockRankEntity, BaseViewHolder> {

    private int mItemWidth;

    public StockRankSortAdapter(Context context , List<StockRankEntity> data) {
        super(R.layout.item_stock_rank_title, data);
        // Screen width minus 63dp, split into four columns; on a 1080px screen at density 3 this
        // is (1080 - 189) / 4 = 222px after integer division.
        mItemWidth = (AdaptScreenUtils.getScreenWidth(context) - AdaptScreenUtils.dip2px(context, 63F)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder holder, StockRankEntity info) {
        if (info != null) {
            // The width is overwritten on every bind, so each cell gets the same computed width.
            holder.itemView.getLayoutParams().width = mItemWidth;
            holder.itemView.setSelected(info.isSelect());
            holder.setText(R.id.tv_index_title , info.getRankName());
        }
    }
}
