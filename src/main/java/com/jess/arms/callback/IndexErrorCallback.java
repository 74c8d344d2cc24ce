package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * ================================================
 * 首页 网络异常
 * ================================================
 */
public class IndexErrorCallback extends Callback  {

    QMUIRoundButton retryButton;

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        return true;
    }

    /**
     * @return Callback显示的布局id
     */
    @Override
    protected int onCreateView() {
        return R.layout.view_index_error;
    }

    /**
     * Same retry handling as ErrorCallback, but in view_index_error. A tap is dropped when onReloadListener is
     * null, and btn_get_code must be present in that layout.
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
