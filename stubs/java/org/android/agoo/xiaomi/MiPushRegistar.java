/*
 * Stand-in for org.android.agoo.xiaomi.MiPushRegistar, the Xiaomi vendor channel of Umeng U-Push
 * (not served). Xiaomi's push service is not on this machine, so registering does nothing.
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String xiaomiId, String xiaomiKey) {
    }
}
