package com.example.marketmain.util;

import com.example.marketmain.ext.lifecycle.ActivityLifecycleable;
import com.example.marketmain.ext.lifecycle.FragmentLifecycleable;
import com.example.marketmain.ext.lifecycle.Lifecycleable;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

/**
 * Binds an Rx stream to the lifecycle subject of a page of this module: the stream ends at the
 * matching closing event (activity or fragment).
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Lifecycleable<?> lifecycleable) {
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        } else {
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }
}
