// Stand-in for MVPArms (com.jess.arms): obfuscated name of utils.RxLifecycleUtils (a = bindToLifecycle).
package com.jess.arms.d;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.LifecycleTransformer;
import com.jess.arms.utils.RxLifecycleUtils;

public final class v {
    private v() {
    }

    public static <T> LifecycleTransformer<T> a(Lifecycleable lifecycleable) {
        return RxLifecycleUtils.bindToLifecycle(lifecycleable);
    }
}
