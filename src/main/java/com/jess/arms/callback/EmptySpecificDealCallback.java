/*
 * Supplies view_empty_specific as a LoadSir state page without changing anything in it after
 * inflation.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shows view_empty_specific unchanged. onViewCreate does nothing to the inflated view.
 */
public class EmptySpecificDealCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_empty_specific;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {

    }

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // True stops LoadSir from calling the reload listener when this page is tapped.
        return true;
    }
}
