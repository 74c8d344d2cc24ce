package com.rentetia.lib.util;

import android.content.res.Resources;

/**
 * dp / sp to px with the system display metrics, as float pixels (the K-line views draw with them).
 */
public class SizeUtils {

    public static float dp2px(float dpValue) {
        return dpValue * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float sp2px(float spValue) {
        return spValue * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static float px2dp(float pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }
}
