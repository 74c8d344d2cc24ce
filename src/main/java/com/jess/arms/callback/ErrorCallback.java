package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 描述: 错误页面
 */
public class ErrorCallback extends Callback {

    /**
     * Reassigned every time d runs.
     */
    QMUIRoundButton retryButton;

    @Override
    protected boolean b(Context context, View onReloadEvent) {
        return true;
    }

    @Override
    protected int e() {
        return R.layout.view_error;
    }

    /**
     * A tap is forwarded only while c is non-null, otherwise it is ignored. btn_get_code must
     * exist in view_error.
     */
    @Override
    protected void d(Context context, View onReloadEvent) {

        retryButton = onReloadEvent.findViewById(R.id.btn_get_code);
        retryButton.setOnClickListener(v -> {
            if (null != c) {
                c.a(onReloadEvent);
            }
        });
    }

}
