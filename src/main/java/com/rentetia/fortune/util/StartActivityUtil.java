package com.rentetia.fortune.util;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screens that many places start: the login screen (/user/login, for actions that need a
 * signed-in user) and the stock detail screen for a stock bundle ("bundle_stock_code",
 * "bundle_stock_code_type").
 */
public class StartActivityUtil {

    public static void startLoginActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build("/user/login").navigation(activity);
    }

    public static void startActivity(Bundle bundle, Activity activity) {
        ARouter.getInstance().build("/market/individualStockDetail").with(bundle).navigation(activity);
    }
}
