package com.evvovik.android.stock.util;


import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number to text and text to number. Rounding is half-up; NaN, infinite and unparsable input
 * give "--" (formatting) or 0 (parsing).
 */
public class NumberFormatter {

    public static final String EMPTY = "--";

    /** value with exactly {@code scale} decimals, e.g. format(1.005, 2) = "1.01", format(12.5, 0) = "13". */
    public static String format(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY;
        }
        return BigDecimal.valueOf(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String value, int scale) {
        if (!isNumber(value)) {
            return EMPTY;
        }
        return format(parseDouble(value), scale);
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }

    public static String formatNumber(double value, int scale) {
        return format(value, scale);
    }

    public static String formatNumber(String value, int scale) {
        return format(value, scale);
    }

    /** value rounded half-up to {@code scale} decimals. */
    public static float round(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Float.toString(value)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).floatValue();
    }

    /**
     * A count with a Chinese unit: below 10000 as a whole number, below 100000000 in 万 and
     * above in 亿, both with 2 decimals (e.g. "8520" -> "8520", "125000" -> "12.50万").
     */
    public static String formatVolume(String value) {
        if (!isNumber(value)) {
            return EMPTY;
        }
        return formatVolume(parseDouble(value));
    }

    public static String formatVolume(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY;
        }
        double abs = Math.abs(value);
        if (abs < 10000) {
            return format(value, 0);
        } else if (abs < 100000000) {
            return format(value / 10000, 2) + "万";
        }
        return format(value / 100000000, 2) + "亿";
    }

    /** 1 for a rise, -1 for a fall, 0 for no change or no number. */
    public static int getChangeState(double change) {
        return change > 0 ? 1 : (change < 0 ? -1 : 0);
    }

    public static int getChangeState(String change) {
        return getChangeState(toFloat(change));
    }

    /** Only the sign of the value: 1, -1 or 0. */
    public static float sign(String value) {
        return Math.signum(toFloat(value));
    }

    public static float sign(double value) {
        return (float) Math.signum(value);
    }

    /** Text of a number as Float.parseFloat reads it: "%", "+", "," and spaces removed, "" / "--" become "0". */
    public static String normalize(String value) {
        if (value == null) {
            return "0";
        }
        String s = value.replace("%", "").replace("+", "").replace(",", "").trim();
        return isPlainNumber(s) ? s : "0";
    }

    public static float parseFloat(String value) {
        return (float) parseDouble(value);
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(normalize(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseNumber(String value) {
        return parseDouble(value);
    }

    public static float toFloat(String value) {
        return parseFloat(value);
    }

    public static float toFloat(double value) {
        return (float) value;
    }

    /** The number without exponent or trailing zeros, e.g. 1.5E7 -> "15000000", 2.50 -> "2.5". */
    public static String toPlainString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return EMPTY;
        }
        BigDecimal bd = new BigDecimal(Double.toString(value)).stripTrailingZeros();
        return bd.scale() < 0 ? bd.setScale(0).toPlainString() : bd.toPlainString();
    }

    public static String toPlainNumber(String value) {
        if (!isNumber(value)) {
            return value == null ? EMPTY : value;
        }
        return toPlainString(parseDouble(value));
    }

    public static String toPlainNumber(double value) {
        return toPlainString(value);
    }

    public static String toNumberString(double value) {
        return toPlainString(value);
    }

    public static boolean isNumber(String value) {
        return value != null && !value.isEmpty() && isPlainNumber(value.replace("%", "").replace("+", "").replace(",", "").trim());
    }

    private static boolean isPlainNumber(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(s);
            return !s.endsWith("d") && !s.endsWith("f") && !s.endsWith("D") && !s.endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
