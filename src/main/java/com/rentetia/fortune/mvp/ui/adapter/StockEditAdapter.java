package com.rentetia.fortune.mvp.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventSelectChaner;
import com.selrobex.sdk.message.use.Stock;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the watch-list editor: a check box, name and code, a "置顶" button that moves the stock
 * to the top, and the drag handle (iv_drag_img). A checked stock carries special marker 1, the
 * mark the page deletes by; every change of the selection is posted as EventSelectChaner.
 */
public class StockEditAdapter extends BaseQuickAdapter<Stock, BaseViewHolder> {
    private static final long SELECTED = 1;

    public StockEditAdapter(@Nullable List<Stock> data) {
        super(R.layout.item_stock_edit_mvpa, data);
    }

    /** The stocks checked for deletion. */
    public List<Stock> getSelectList() {
        List<Stock> selected = new ArrayList<>();
        for (Stock stock : getData()) {
            if (stock != null && stock.getSpecialMarker() == SELECTED) {
                selected.add(stock);
            }
        }
        return selected;
    }

    /** Checks or clears every row. */
    public void selectAll(boolean checked) {
        for (Stock stock : getData()) {
            if (stock != null) {
                stock.setSpecialMarker(checked ? SELECTED : 0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Stock item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_edit_stock_name, item.getStockName());
        helper.setText(R.id.tv_edit_stock_code, item.getStockcode());
        CheckBox checkBox = helper.getView(R.id.cb_edit_stock);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.getSpecialMarker() == SELECTED);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSpecialMarker(isChecked ? SELECTED : 0);
            EventBusManager.getInstance().post(new EventSelectChaner());
        });
        helper.getView(R.id.iv_stock_top).setOnClickListener(v -> {
            int position = getData().indexOf(item);
            if (position > 0) {
                getData().remove(position);
                getData().add(0, item);
                notifyDataSetChanged();
            }
        });
    }
}
