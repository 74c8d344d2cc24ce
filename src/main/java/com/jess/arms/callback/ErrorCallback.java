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
     * Reassigned every time onViewCreate runs.
     */
    QMUIRoundButton retryButton;

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_error;
    }

    /**
     * A tap is forwarded only while onReloadListener is non-null, otherwise it is ignored. btn_get_code must
     * exist in view_error.
     */
    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {

        retryButton = onReloadEvent.findViewById(R.id.btn_get_code);
        retryButton.setOnClickListener(v -> {
            if (null != onReloadListener) {
                onReloadListener.onReload(onReloadEvent);
            }
        });
    }

}
