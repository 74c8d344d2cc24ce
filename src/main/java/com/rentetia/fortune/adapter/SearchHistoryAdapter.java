/*
 * Lists searched stocks by name and starts collapsed, showing at most 12 rows until
 * setExpanded(true) is called.
 */
package com.rentetia.fortune.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.market.sdk.tcp.pojo.Stock;
import com.rentetia.fortune.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<Stock, BaseViewHolder> {

    private boolean isExpanded;

    public SearchHistoryAdapter(@Nullable List<Stock> data) {
        super(R.layout.item_search_history, data);

        isExpanded = false;
    }


    /**
     * 收起时最多显示12个，展开时显示全部
     */
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        // A full refresh is needed because the visible row count changes with the flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Stock item) {
        holder.setText(R.id.name, item.getStockName());
    }

    @Override
    public int getItemCount() {
        // Collapsed mode caps the count at 12, so 20 stocks show 12 and 5 stocks show 5; expanded
        // mode shows all 20.
        int itemCount = super.getItemCount();
        if (isExpanded) {
            return itemCount;
        } else {
            if (itemCount > 12) {
                return 12;
            } else {
                return itemCount;
            }

        }
    }
}
