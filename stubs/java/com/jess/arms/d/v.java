// Stand-in for MVPArms (com.jess.arms): obfuscated name of utils.RxLifecycleUtils (a = bindToLifecycle).
package com.jess.arms.d;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.y;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.LifecycleTransformer;
import com.jess.arms.utils.RxLifecycleUtils;

public final class v {
    private v() {
    }

    public static <T> LifecycleTransformer<T> a(Lifecycleable lifecycleable) {
        return RxLifecycleUtils.bindToLifecycle(lifecycleable);
    }

    /** For a presenter's view; the view must be a Lifecycleable page. */
    public static <T> LifecycleTransformer<T> a(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> a(y<?> activity) {
        return RxLifecycleUtils.bindToLifecycle((Lifecycleable) activity);
    }

    public static <T> LifecycleTransformer<T> a(BaseFragment<?> fragment) {
        return RxLifecycleUtils.bindToLifecycle((Lifecycleable) fragment);
    }
}
