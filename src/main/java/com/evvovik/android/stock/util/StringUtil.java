package com.evvovik.android.stock.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Display text of numbers that carry a unit (万, 亿, %): missing values become "--",
 * and styleUnit shows the unit smaller than the digits.
 */
public class StringUtil {

    public static final String EMPTY = "--";
    private static final float UNIT_SIZE = 0.8f;

    /** "--" for null, "", "null" or "NaN"; anything else as given. */
    public static String toDisplayText(String text) {
        if (text == null) {
            return EMPTY;
        }
        String s = text.trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s) || s.startsWith("NaN") || s.startsWith("--")) {
            return EMPTY;
        }
        if (s.startsWith("-0") && s.replaceAll("[^1-9]", "").isEmpty()) {
            // "-0.00" and "-0.00万" show as zero
            return s.substring(1);
        }
        return s;
    }

    public static String format(String text) {
        return toDisplayText(text);
    }

    public static String formatNumber(String text) {
        return toDisplayText(text);
    }

    public static String formatNumberText(String text) {
        return toDisplayText(text);
    }

    public static String formatUnit(String text) {
        return toDisplayText(text);
    }

    public static String formatValue(String text) {
        return toDisplayText(text);
    }

    /** The display text with a trailing unit (万, 亿, %) at 0.8 of the text size. */
    public static CharSequence styleUnit(String text) {
        String s = toDisplayText(text);
        int unitStart = s.length();
        while (unitStart > 0) {
            char c = s.charAt(unitStart - 1);
            if (c == '万' || c == '亿' || c == '%' || c == '手' || c == '股' || c == '元') {
                unitStart--;
            } else {
                break;
            }
        }
        SpannableString span = new SpannableString(s);
        if (unitStart < s.length() && unitStart > 0) {
            span.setSpan(new RelativeSizeSpan(UNIT_SIZE), unitStart, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Number text as the parsers read it: null or empty become "0", thousands separators are removed. */
    public static String normalize(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "0";
        }
        return text.replace(",", "").trim();
    }
}
