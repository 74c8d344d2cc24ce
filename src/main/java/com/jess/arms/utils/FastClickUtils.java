package com.jess.arms.utils;

/**
 * ClickUtils under the name one page uses.
 */
public class FastClickUtils extends ClickUtils {

    private FastClickUtils() {
    }
}
