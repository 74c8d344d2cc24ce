/*
 * Fills each refund row's three text views from a UIRefund, writing null fields as empty strings.
 * The Context constructor argument is not kept; only the list reaches the base adapter.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.UIRefund;

import java.util.List;

/** Refund applications of the user: product name, product category and the time applied. */
public class RefundListAdapter extends BaseQuickAdapter<UIRefund, BaseViewHolder> {

    public RefundListAdapter(Context context, @Nullable List<UIRefund> data) {
        super(R.layout.item_refund_w2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIRefund item) {
        if (item == null) {
            return;
        }
        // Each null field is written as "" so a recycled row never keeps the previous refund's
        // text.
        helper.setText(R.id.tv_refund_name, item.getProdName() == null ? "" : item.getProdName());
        helper.setText(R.id.tv_refund_category, item.getProdCategoryName() == null ? "" : item.getProdCategoryName());
        helper.setText(R.id.tv_refund_time, item.getAddtime() == null ? "" : item.getAddtime());
    }
}
