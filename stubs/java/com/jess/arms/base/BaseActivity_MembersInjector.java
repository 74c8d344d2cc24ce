// Stand-in for the Dagger members injector of MVPArms (com.jess.arms) BaseActivity: puts the injected
// presenter into mPresenter (y_MembersInjector fills the inherited field e).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
