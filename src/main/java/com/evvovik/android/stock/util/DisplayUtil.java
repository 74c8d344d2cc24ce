package com.evvovik.android.stock.util;

import android.content.Context;

/**
 * dp to px and screen width (the same conversion as DensityUtil).
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
