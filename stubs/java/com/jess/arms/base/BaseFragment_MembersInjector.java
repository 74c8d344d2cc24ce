// Stand-in for the Dagger members injector of MVPArms (com.jess.arms) BaseFragment: puts the injected
// presenter into its fields e and mPresenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectE(BaseFragment<P> instance, P presenter) {
        instance.e = presenter;
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
