/*
 * Forwards the network availability check to AppInstallUtils and returns its answer as it is.
 */
package com.evvovik.android.stock.util;

import android.content.Context;

/**
 * Network state check.
 */
public class NetWorkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return AppInstallUtils.isNetworkAvailable(context);
    }
}
