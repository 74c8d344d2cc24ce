package com.jess.arms.callback;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Overrides only onCreateView, so all other behaviour comes from Callback.
 */
public class IndexEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.view_index_empey;
    }
}
