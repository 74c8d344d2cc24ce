package com.jess.arms.d;

/**
 * RecyclerViewUtils under the package name one page uses.
 */
public class RecyclerViewUtils extends com.jess.arms.utils.RecyclerViewUtils {

    private RecyclerViewUtils() {
    }
}
