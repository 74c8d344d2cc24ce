package com.evvovik.android.stock.style.view;

import android.app.Activity;

/**
 * Loading dialog of the trade pages (the same shared dialog as LoadingHelper).
 */
public class LoadingView {

    public static void show(Activity activity, boolean cancelable, boolean cancelOnTouchOutside) {
        LoadingHelper.show(activity, cancelable, cancelOnTouchOutside);
    }

    public static boolean isShowing() {
        return LoadingHelper.isShowing();
    }

    public static void dismiss() {
        LoadingHelper.dismiss();
    }
}
