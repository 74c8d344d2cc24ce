/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.Debuger from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): error log lines.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        Log.e(TAG, String.valueOf(log));
    }
}
