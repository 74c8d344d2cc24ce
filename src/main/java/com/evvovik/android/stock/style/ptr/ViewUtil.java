package com.evvovik.android.stock.style.ptr;

import android.content.Context;

/**
 * dp to px for the pull-to-refresh views; init keeps the display density.
 */
public class ViewUtil {

    private static float density = 1f;

    public static void init(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    public static int dp(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}
