// Stand-in for MVPArms (com.jess.arms) BaseFragment: d0 (its obfuscated twin) with the presenter also
// reachable as mPresenter and the lazy-load hooks under their real names: lazyLoad() (first time shown),
// onVisible() / onInvisible().
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseFragment<P extends IPresenter> extends d0<P> {
    protected P mPresenter;

    @Override
    protected void S() {
        lazyLoad();
    }

    @Override
    public void P() {
        onVisible();
    }

    @Override
    public void N() {
        onInvisible();
    }

    public void lazyLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null && mPresenter != e) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
