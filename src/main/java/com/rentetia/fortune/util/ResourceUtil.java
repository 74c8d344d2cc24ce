package com.rentetia.fortune.util;

import android.content.res.Resources;

import com.market.commonmodule.base.BaseApplication;

/**
 * The app's resources, for code that has no context at hand (tab titles from string arrays).
 */
public class ResourceUtil {

    public static Resources getResource() {
        return BaseApplication.getAppContext().getResources();
    }
}
