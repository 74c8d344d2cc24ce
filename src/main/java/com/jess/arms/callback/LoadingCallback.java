/*
 * A LoadSir loading page built from view_loading, with no code run after inflation.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * ================================================
 * 介绍：加载中页面
 * ================================================
 */
public class LoadingCallback extends Callback {
    /**
     * Defers entirely to super.getSuccessVisible(). Keeping or removing it makes no behavioural difference.
     */
    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // Returning true swallows taps on the loading page, so none of them reaches the reload
        // listener.
        return true;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_loading;
    }
}
