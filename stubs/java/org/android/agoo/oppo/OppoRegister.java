/*
 * Stand-in for org.android.agoo.oppo.OppoRegister, the OPPO vendor channel of Umeng U-Push
 * (not served). OPPO's push service is not on this machine, so registering does nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
