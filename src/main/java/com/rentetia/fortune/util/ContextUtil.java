package com.rentetia.fortune.util;

import android.content.Context;

import com.market.commonmodule.base.BaseApplication;

/**
 * The application context, for code that has no context at hand.
 */
public class ContextUtil {

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
