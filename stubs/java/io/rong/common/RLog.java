/*
 * Stand-in for io.rong.common.RLog from RongCloud IMKit / IMLib 2.x (io.rong, not served): log lines.
 */
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
