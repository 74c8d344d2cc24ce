package com.rentetia.fortune.util;

/**
 * Guards against double taps: isFirstClick is true only when the last accepted tap is more than
 * MIN_CLICK_DELAY_TIME ms ago.
 */
public class SingleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    public static synchronized boolean isFirstClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
