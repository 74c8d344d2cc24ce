package com.jess.arms.d;

/**
 * UserUtils under the name most callers use.
 */
public class h_2 extends com.jess.arms.utils.UserUtils {

    private h_2() {
    }
}
