// Stand-in for MVPArms (com.jess.arms) BaseActivity: y (its obfuscated twin) with the presenter also
// reachable as mPresenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseActivity<P extends IPresenter> extends y<P> {
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null && mPresenter != e) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
