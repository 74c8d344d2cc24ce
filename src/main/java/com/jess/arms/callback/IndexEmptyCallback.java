package com.jess.arms.callback;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Overrides only e, so all other behaviour comes from Callback.
 */
public class IndexEmptyCallback extends Callback {
    @Override
    protected int e() {
        return R.layout.view_index_empey;
    }
}
