package com.jess.arms.d;

import android.view.View;

import com.jess.arms.utils.ClickUtils;

/**
 * ClickUtils under the name most pages use: a(view) = isFastClick.
 */
public class f_2 {

    private f_2() {
    }

    public static boolean a(View view) {
        return ClickUtils.isFastClick(view);
    }
}
