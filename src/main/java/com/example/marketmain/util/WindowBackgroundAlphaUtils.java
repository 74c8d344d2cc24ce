/*
 * Sets the alpha of an activity's whole window and switches the system dim-behind flag to match:
 * alpha exactly 1 clears the flag, and any other value sets it.
 */
package com.example.marketmain.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the activity window behind a popup (alpha below 1) and restores it (alpha 1).
 */
public final class WindowBackgroundAlphaUtils {

    private WindowBackgroundAlphaUtils() {
    }

    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The alpha written into lp reaches the window only once the attributes are set back here.
        activity.getWindow().setAttributes(lp);
    }
}
