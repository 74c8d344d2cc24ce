/*
 * A LoadSir loading page built from view_move_loading, with no code run after inflation.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * ================================================
 * 介绍：首页 ------》 加载页面
 * ================================================
 */
public class IndexLoadingCallback extends Callback {
    /**
     * Only defers to super.getSuccessVisible(). Removing it changes no behaviour.
     */
    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // Returning true means a tap while this page shows is swallowed instead of starting
        // another reload.
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_move_loading;
    }
}
