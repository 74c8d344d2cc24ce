package com.rentetia.fortune.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.fortune.activity.login.LoginActivity;

/**
 * Opens the screens that many places start: the login screen (for actions that need a signed-in
 * user) and the stock detail screen for a stock bundle ("bundle_stock_code",
 * "bundle_stock_code_type").
 */
public class StartActivityUtil {

    public static void startLoginActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void startActivity(Bundle bundle, Activity activity) {
        ARouter.getInstance().build("/market/individualStockDetail").with(bundle).navigation(activity);
    }
}
