/*
 * Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory from the WeChat Open SDK (not
 * served). The handle it gives only answers whether the WeChat app (package com.tencent.mm) is
 * installed on this device; it never talks to WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return () -> {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        };
    }
}
