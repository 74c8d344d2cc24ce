package com.jess.arms.utils;

import android.view.View;

/**
 * Guards against double taps: a click on the same view within 500 ms of the previous one counts as fast.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500L;

    private static int lastViewId = View.NO_ID;

    private static long lastClickTime;

    protected ClickUtils() {
    }

    public static synchronized boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        boolean fast = id == lastViewId && now - lastClickTime < MIN_INTERVAL;
        lastViewId = id;
        lastClickTime = now;
        return fast;
    }
}
