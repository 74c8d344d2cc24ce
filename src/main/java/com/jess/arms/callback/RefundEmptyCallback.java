/*
 * Reuses view_empty as a LoadSir page, resizing its image view to 100dp in both width and height
 * through DensityUtil and setting a fixed text.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * ================================================
 * 退款 空数据
 * ================================================
 */
public class RefundEmptyCallback extends Callback {


    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // Returning true consumes taps, so this page never asks for a reload.
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {
        TextView messageview = onReloadEvent.findViewById(R.id.textViewMessage);
        ImageView iv_empty_image = onReloadEvent.findViewById(R.id.iv_empty_image);
        // Width and height both come from dp2px(context, 100f), which keeps the image square on
        // any screen density; the existing LayoutParams object is changed in place.
        iv_empty_image.getLayoutParams().width = DensityUtil.dp2px(context,100f);
        iv_empty_image.getLayoutParams().height = DensityUtil.dp2px(context,100f);
        messageview.setText("暂无数据");
    }
}
