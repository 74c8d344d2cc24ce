package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Fragment whose data is loaded by onLazyLoad() the first time it is shown.
 */
public abstract class BaseLazyFragment<P extends IPresenter> extends BaseFragment<P> {

    @Override
    public void lazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }
}
