package com.jess.arms.d;

/**
 * UserUtils under the package name some callers use.
 */
public class UserUtils extends com.jess.arms.utils.UserUtils {

    private UserUtils() {
    }
}
