package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Base of the app's MVP fragments: onLazyInit() runs the first time the fragment is shown.
 */
public abstract class MvpFragment<P extends IPresenter> extends d0<P> {

    @Override
    public void lazyLoad() {
        onLazyInit();
    }

    public void onLazyInit() {
    }
}
