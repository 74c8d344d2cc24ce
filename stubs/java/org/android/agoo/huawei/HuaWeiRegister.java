/*
 * Stand-in for org.android.agoo.huawei.HuaWeiRegister, the Huawei vendor channel of Umeng U-Push
 * (not served). Huawei's push service is not on this machine, so registering does nothing.
 */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
