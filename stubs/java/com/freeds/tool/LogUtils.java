// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: log lines through android.util.Log.
package com.freeds.tool;

import android.util.Log;

/** Debug and error log lines under a default tag or a given one. */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {}

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
