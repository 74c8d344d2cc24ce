/*
 * Wraps NumberFormatter.format with four overloads that give the same fixed-decimal, half-up text
 * for a double or a string. NaN, infinite or unparsable input comes back as "--", and a negative
 * scale counts as zero.
 */
package com.evvovik.android.stock.util;

/**
 * Fixed-decimal text of numbers (see NumberFormatter).
 */
public class NumberFormatUtil {

    public static String formatString(String value, int scale) {
        return NumberFormatter.format(value, scale);
    }

    public static String formatString(double value, int scale) {
        return NumberFormatter.format(value, scale);
    }

    public static String formatNumber(double value, int scale) {
        return NumberFormatter.format(value, scale);
    }

    public static String formatNumber(String value, int scale) {
        return NumberFormatter.format(value, scale);
    }
}
