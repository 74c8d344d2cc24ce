// Stand-in for XPopup (not served): obfuscated name of its screen util (package d = util).
package com.lxj.xpopup.d;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    /** Window height in px. */
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
