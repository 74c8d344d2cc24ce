package com.norvonix.sdk.kline.kline.index;

import android.content.Context;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of KLineView: emptiness of lists, screen width, and ids for the custom index lines.
 */
public class CollectionUtils {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A new id, unique within the process. */
    public static int createId() {
        return NEXT_ID.getAndIncrement();
    }
}
