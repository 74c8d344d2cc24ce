/*
 * Reuses view_empty as a LoadSir page and, after inflation, swaps its image for ic_empty_msg and
 * its text for a fixed notice.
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
 *
 *  消息列表 空数据页面
 * ================================================
 */
public class MessageEmptyCallback extends Callback{

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // A tap on this page is consumed and never triggers the reload listener.
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_empty;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {
        TextView messageview = onReloadEvent.findViewById(R.id.textViewMessage);
        ImageView iv_empty_image = onReloadEvent.findViewById(R.id.iv_empty_image);
        // ContextCompat.getDrawable resolves the mipmap on every API level, including those before
        // the framework's own Context.getDrawable.
        iv_empty_image.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_empty_msg));
        messageview.setText("您还没有收到任何消息～");
    }
}
