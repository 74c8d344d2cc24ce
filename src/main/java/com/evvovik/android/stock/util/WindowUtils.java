/*
 * Dims the area behind a popup by setting the activity window's alpha. The dim-behind flag is
 * cleared when alpha is exactly 1.0 and added otherwise, and setAttributes then applies the
 * changed layout params.
 */
package com.evvovik.android.stock.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the activity's window behind a popup (1.0 = no dimming).
 */
public class WindowUtils {

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        // Returns at once when there is no activity or window.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
