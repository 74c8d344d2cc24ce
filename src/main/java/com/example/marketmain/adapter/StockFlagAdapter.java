/*
 * Shows each string of the list as a flag label, one item_stck_flag row per string.
 */
package com.example.marketmain.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;

import java.util.List;

public class StockFlagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StockFlagAdapter(List data) {
        super(R.layout.item_stck_flag,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty string leaves the label untouched, so a recycled row can still show an
        // earlier flag.
        if(!TextUtils.isEmpty(item)){
            helper.setText(R.id.qb_stock_flag, item);
        }
    }
}
