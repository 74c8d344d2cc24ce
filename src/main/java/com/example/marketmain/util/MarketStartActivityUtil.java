/*
 * startLoginActivity takes an Activity and returns without doing anything.
 */
package com.example.marketmain.util;

import android.app.Activity;

public class MarketStartActivityUtil {

    public static void startLoginActivity(Activity activity) {
    }
}
