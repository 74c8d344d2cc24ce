package com.example.marketmain.util;

import android.view.View;

/**
 * Guards click handlers against double taps: a second click on the same view within
 * {@link #MIN_CLICK_INTERVAL} ms is reported as invalid.
 */
public final class ClickShakeUtil {

    private static final long MIN_CLICK_INTERVAL = 500L;
    private static int sLastViewId;
    private static long sLastClickTime;

    private ClickShakeUtil() {
    }

    public static boolean isInvalidClick(View view) {
        return isInvalidClick(view, MIN_CLICK_INTERVAL);
    }

    public static synchronized boolean isInvalidClick(View view, long interval) {
        long now = System.currentTimeMillis();
        int id = view == null ? 0 : System.identityHashCode(view);
        boolean invalid = id == sLastViewId && now - sLastClickTime < interval;
        if (!invalid) {
            sLastViewId = id;
            sLastClickTime = now;
        }
        return invalid;
    }
}
