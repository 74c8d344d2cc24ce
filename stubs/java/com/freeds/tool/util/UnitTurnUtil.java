// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: unit conversion.
package com.freeds.tool.util;

import android.content.Context;

/** Pixels and dp. */
public final class UnitTurnUtil {
    private UnitTurnUtil() {}

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
