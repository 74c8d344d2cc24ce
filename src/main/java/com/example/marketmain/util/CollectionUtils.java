package com.example.marketmain.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Null-safe emptiness checks for collections, maps and arrays, plus two small helpers of the
 * chart code (unique ids, screen width).
 */
public final class CollectionUtils {

    private static final AtomicLong ID = new AtomicLong(System.currentTimeMillis());

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isNotEmpty(T[] array) {
        return !isEmpty(array);
    }

    /** A new id, different from every earlier one of this process. */
    public static String createId() {
        return String.valueOf(ID.incrementAndGet());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
