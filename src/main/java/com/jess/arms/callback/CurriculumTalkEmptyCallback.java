/*
 * Supplies view_index_talk_empty as a LoadSir state page.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shows view_index_talk_empty as it is. onViewCreate leaves the inflated view untouched.
 */
public class CurriculumTalkEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_index_talk_empty;
    }

    @Override
    protected void onViewCreate(Context context, View onReloadEvent) {

    }

    @Override
    protected boolean onReloadEvent(Context context, View onReloadEvent) {
        // True keeps a tap on the page from reaching the reload listener, so tapping it does not
        // start a reload.
        return true;
    }
}
