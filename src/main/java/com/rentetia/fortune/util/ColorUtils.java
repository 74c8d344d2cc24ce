package com.rentetia.fortune.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the current theme.
 */
public class ColorUtils {

    /** The theme's accent colour (colorAccent). */
    public static int getColorAccent(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(com.rentetia.fortune.R.attr.colorAccent, value, true);
        return value.data;
    }
}
