/*
 * Supplies view_empty as a LoadSir state page and, once it is inflated, replaces its image with
 * null_wukecheng, its text with a fixed notice and its background with line_f4_color.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * ================================================
 * 课程页 空数据页面
 * ================================================
 */
public class CurriculumEmptyCallback extends Callback {

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // Returning true marks a tap on this page as handled, so LoadSir does not call its reload
        // listener.
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {
        // Both ids must exist in view_empty, or the calls below throw NullPointerException on the
        // null views.
        TextView messageview = onReloadEvent.findViewById(R.id.textViewMessage);
        ImageView iv_empty_image = onReloadEvent.findViewById(R.id.iv_empty_image);
        iv_empty_image.setImageResource(R.mipmap.null_wukecheng);
        messageview.setText("暂时没有课程哦～");
        onReloadEvent.setBackgroundColor(ContextCompat.getColor(context, R.color.line_f4_color));
    }

}
