/*
 * Generic empty-data page for LoadSir: inflates view_empty and sets its text view to a fixed
 * notice, leaving the image as the layout defines it.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * ================================================
 * 空数据
 * ================================================
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // Consumes the tap so that the empty page does not trigger the reload listener.
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {
        TextView messageview = onReloadEvent.findViewById(R.id.textViewMessage);
        messageview.setText("暂无数据");
    }

}
