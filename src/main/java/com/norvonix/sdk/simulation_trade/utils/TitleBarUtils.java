package com.norvonix.sdk.simulation_trade.utils;

import android.app.Activity;

import com.evvovik.android.stock.style.view.UITitleBar;

/**
 * Title bar of a trade page: see EntrustColorUtils.initTitleBar.
 */
public final class TitleBarUtils {
    private TitleBarUtils() {
    }

    public static UITitleBar initTitleBar(Activity activity, String title) {
        return EntrustColorUtils.initTitleBar(activity, title);
    }
}
