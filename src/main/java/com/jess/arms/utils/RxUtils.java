/*
 * Two names for the same call: both return RxLifecycleUtils.bindToLifecycle for the given page,
 * typed to the caller's stream.
 */
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.Lifecycleable;

/**
 * Binds an RxJava stream to a page's lifecycle (see RxLifecycleUtils).
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Lifecycleable lifecycleable) {
        return RxLifecycleUtils.bindToLifecycle(lifecycleable);
    }

    public static <T> LifecycleTransformer<T> lifecycleTransformer(Lifecycleable lifecycleable) {
        return RxLifecycleUtils.bindToLifecycle(lifecycleable);
    }
}
