/*
 * Stand-in for org.android.agoo.vivo.VivoRegister, the vivo vendor channel of Umeng U-Push
 * (not served). vivo's push service is not on this machine, so registering does nothing.
 */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
