package com.example.marketmain.util.notch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Whether the device screen has a notch (display cutout). The main activity measures it once from
 * its window insets and saves it; landscape pages read the saved answer to pad their content.
 */
public final class NotchUtil {

    private static final String PREFS = "notch_screen";
    private static final String KEY_NOTCH = "is_notch_screen";

    private NotchUtil() {
    }

    /** True when the window insets report a display cutout. */
    public static boolean IsNotchScreen(Context context, WindowInsets insets) {
        if (insets == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    public static void saveScreen(Context context, boolean isNotch) {
        prefs(context).edit().putBoolean(KEY_NOTCH, isNotch).apply();
    }

    /** The saved answer: true for a notch screen. */
    public static boolean getScreenType(Context context) {
        return prefs(context).getBoolean(KEY_NOTCH, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
