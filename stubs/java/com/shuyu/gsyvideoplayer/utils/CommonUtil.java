/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.CommonUtil from GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): screen size and orientation.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Reads the landscape orientation and the pixel width and height from the context's resources.
 */
public class CommonUtil {
    public static boolean getCurrentScreenLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
