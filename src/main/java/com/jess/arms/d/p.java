package com.jess.arms.d;

import com.jess.arms.utils.KeyboardUtils;

/**
 * KeyboardUtils under the name most pages use: a() = getInstance.
 */
public class p extends KeyboardUtils {

    private p() {
    }

    public static KeyboardUtils a() {
        return getInstance();
    }
}
