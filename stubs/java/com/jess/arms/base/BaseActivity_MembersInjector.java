// Stand-in for the Dagger members injector of MVPArms (com.jess.arms) BaseActivity: puts the injected
// presenter into its fields e and mPresenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectE(BaseActivity<P> instance, P presenter) {
        instance.e = presenter;
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
