package com.evvovik.android.stock.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks of lists.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** Same as {@link #isNotEmpty(Collection)} (short name some callers use). */
    public static boolean c(Collection<?> list) {
        return isNotEmpty(list);
    }
}
