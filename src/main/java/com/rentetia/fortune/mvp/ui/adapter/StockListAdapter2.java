package com.rentetia.fortune.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;

import java.util.List;

/**
 * Rows of the main-fund list (UIFundItem up/down data): each row is a list of texts. The first
 * column shows the name with the code under it, the next three columns the values that follow,
 * in the order the server sends them; a missing value shows "--".
 */
public class StockListAdapter2 extends BaseQuickAdapter<List<String>, BaseViewHolder> {
    private static final int[] VALUE_IDS = {R.id.tv_fund_value1, R.id.tv_fund_value2, R.id.tv_fund_value3};

    public StockListAdapter2(@Nullable List<List<String>> data) {
        super(R.layout.item_fund_stock_mvpa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        helper.setText(R.id.tv_fund_name, valueAt(item, 0));
        helper.setText(R.id.tv_fund_code, valueAt(item, 1));
        for (int i = 0; i < VALUE_IDS.length; i++) {
            helper.setText(VALUE_IDS[i], valueAt(item, i + 2));
        }
    }

    private static String valueAt(List<String> row, int index) {
        if (row == null || index >= row.size() || row.get(index) == null) {
            return "--";
        }
        return row.get(index);
    }
}
