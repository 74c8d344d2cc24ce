/*
 * Converts between dp and pixels using the display density, and reads the screen width and height
 * in pixels from the window manager's default display. Every helper is static and keeps no state.
 */
package com.example.marketmain.uverify.config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: density
        // 2.75 and 10 dp give 27.5 + 0.5, which casts to 28. If reading the density throws, the dp
        // value is returned truncated and unscaled.
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        // Uses the same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which
        // casts to 10.
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获得屏幕的宽度
     */
    public static int getPhoneWidthPixels(Context context) {
        int widthPixels;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no window manager the new DisplayMetrics is never filled, so its int fields keep
        // their default and the result is 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        widthPixels = dm.widthPixels;
        return widthPixels;
    }

    /**
     * 获得屏幕的高度
     */
    public static int getPhoneHeightPixels(Context context) {
        int heightPixels;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        heightPixels = dm.heightPixels;
        return heightPixels;
    }
}
