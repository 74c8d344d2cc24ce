// Stand-in for the Dagger members injector of MVPArms (com.jess.arms) base activity y: puts the injected
// presenter into its field e (what Dagger writes for "@Inject P e").
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class y_MembersInjector {
    private y_MembersInjector() {
    }

    public static <P extends IPresenter> void injectE(y<P> instance, P presenter) {
        instance.e = presenter;
    }
}
