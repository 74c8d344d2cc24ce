package com.evvovik.android.stock.style.drawline;

import android.content.Context;

/**
 * dp to px for the divider decoration.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
