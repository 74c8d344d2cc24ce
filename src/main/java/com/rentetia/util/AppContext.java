package com.rentetia.util;

import android.content.Context;

import com.market.commonmodule.base.BaseApplication;

/**
 * Static access to the application context, for code that holds no context of its own.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }
}
