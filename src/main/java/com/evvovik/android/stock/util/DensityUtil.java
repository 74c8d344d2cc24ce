/*
 * Converts between dp, sp and pixels and reports screen size, reading the display metrics of the
 * context, or of the system resources when the context is null. Each conversion adds 0.5 and
 * truncates, which rounds positive results to the nearest pixel.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp / px conversion and screen size of the style library.
 */
public class DensityUtil {

    /** Width of the display in px, read from the system resources when the class loads. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpValue) {
        final float scale = metrics(context).density;
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px. For negatives the cast
        // truncates toward zero, so -10dp at density 2 gives -19.5, then -19.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int toPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int a(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = metrics(context).density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the same sp value gives more
        // pixels when system text is enlarged.
        final float fontScale = metrics(context).scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        // The system resources carry no app configuration but keep the conversions usable without
        // a context.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
