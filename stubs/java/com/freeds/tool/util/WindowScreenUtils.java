// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: screen size.
package com.freeds.tool.util;

import android.content.Context;

/** Screen width and height in pixels. */
public final class WindowScreenUtils {
    private WindowScreenUtils() {}

    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
    public static int getScreenHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
}
