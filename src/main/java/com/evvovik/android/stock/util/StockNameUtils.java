package com.evvovik.android.stock.util;

/**
 * Display form of a stock name: null becomes "", inner spaces (full and half width) are removed.
 */
public class StockNameUtils {

    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        return name.replace(" ", "").replace("\u3000", "").trim();
    }
}
