package com.evvovik.android.stock.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price, change, ratio and amount text of the quote screens.
 * <ul>
 * <li>Prices have 2 decimals, 3 when the caller asks for high precision (funds and some HK
 * quotes); a price of 0 or no number is shown as "--".</li>
 * <li>Changes have 2 (or 3) decimals and a "+" before a rise unless the caller asks for no sign.</li>
 * <li>Amounts and large numbers are shown in 万 / 亿 with 2 decimals from 10000 on.</li>
 * </ul>
 */
public class PriceFormatter {

    public static final String EMPTY = "--";

    private static int decimals(boolean highPrecision) {
        return highPrecision ? 3 : 2;
    }

    private static boolean invalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    // ---------------------------------------------------------------- prices

    public static String formatPrice(double price) {
        return formatPrice(price, false);
    }

    /** "--" for 0 or no number, else 2 decimals (3 with highPrecision): 10.5 -> "10.50". */
    public static String formatPrice(double price, boolean highPrecision) {
        if (invalid(price) || price == 0) {
            return EMPTY;
        }
        return NumberFormatter.format(price, decimals(highPrecision));
    }

    public static String formatPrice(String price, boolean highPrecision) {
        if (!NumberFormatter.isNumber(price)) {
            return EMPTY;
        }
        return formatPrice(NumberFormatter.parseDouble(price), highPrecision);
    }

    public static String formatPrice(String price) {
        return formatPrice(price, false);
    }

    public static String format(double price, boolean highPrecision) {
        return formatPrice(price, highPrecision);
    }

    /** A volume / amount text with unit (see {@link #formatLargeNumber(String)}). */
    public static String format(String value) {
        return formatLargeNumber(value);
    }

    public static String format(String price, boolean highPrecision) {
        return formatPrice(price, highPrecision);
    }

    /** Price text; when {@code keepZero} a 0 price is shown with its decimals instead of "--". */
    public static String formatPriceText(String price, boolean highPrecision, boolean keepZero) {
        if (!NumberFormatter.isNumber(price)) {
            return EMPTY;
        }
        double value = NumberFormatter.parseDouble(price);
        if (value == 0 && keepZero) {
            return NumberFormatter.format(0, decimals(highPrecision));
        }
        return formatPrice(value, highPrecision);
    }

    // ---------------------------------------------------------------- changes

    public static String formatChange(double change, boolean highPrecision) {
        return formatChange(change, highPrecision, false);
    }

    /** 2 (or 3) decimals with "+" before a rise unless noSign: 0.5 -> "+0.50", -0.5 -> "-0.50". */
    public static String formatChange(double change, boolean highPrecision, boolean noSign) {
        if (invalid(change)) {
            return EMPTY;
        }
        String text = NumberFormatter.format(change, decimals(highPrecision));
        if (!noSign && change > 0 && !text.startsWith("+")) {
            text = "+" + text;
        }
        return text;
    }

    public static String formatChange(String change, boolean highPrecision, boolean noSign) {
        if (!NumberFormatter.isNumber(change)) {
            return change == null || change.isEmpty() ? EMPTY : change;
        }
        return formatChange(NumberFormatter.parseDouble(change), highPrecision, noSign);
    }

    public static String formatChange(String change, boolean highPrecision) {
        return formatChange(change, highPrecision, false);
    }

    /** Rate without sign, 2 decimals (the caller adds "%"). */
    public static String formatRate(double rate, boolean highPrecision) {
        return formatChange(rate, highPrecision, true);
    }

    public static String formatRate(String rate, boolean highPrecision) {
        return formatChange(rate, highPrecision, true);
    }

    public static String formatNumber(double value, boolean highPrecision) {
        return formatChange(value, highPrecision, true);
    }

    public static String formatNumber(String value, boolean highPrecision) {
        return formatChange(value, highPrecision, true);
    }

    /** Amplitude in percent with "%": 3.456 -> "3.46%"; withoutSign drops a "+". */
    public static String formatAmplitude(double amplitude, boolean highPrecision, boolean noSign) {
        if (invalid(amplitude)) {
            return EMPTY;
        }
        return formatChange(amplitude, highPrecision, noSign) + "%";
    }

    public static String formatAmplitude(String amplitude, boolean highPrecision, boolean noSign) {
        if (!NumberFormatter.isNumber(amplitude)) {
            return EMPTY;
        }
        return formatAmplitude(NumberFormatter.parseDouble(amplitude), highPrecision, noSign);
    }

    public static String formatTurnoverRate(double rate, boolean highPrecision, boolean noSign) {
        return formatAmplitude(rate, highPrecision, noSign);
    }

    public static String formatTurnoverRate(String rate, boolean highPrecision, boolean noSign) {
        return formatAmplitude(rate, highPrecision, noSign);
    }

    /** Percent value with 2 decimals and no sign or "%": 3.456 -> "3.46", 0 -> "0.00". */
    public static String formatPercent(double value) {
        if (invalid(value)) {
            return NumberFormatter.format(0, 2);
        }
        return NumberFormatter.format(value, 2);
    }

    public static String formatPercent(String value) {
        return formatPercent(NumberFormatter.parseDouble(value));
    }

    /** Ratio (volume ratio, P/E, P/B) with 2 decimals, "--" for no number. */
    public static String formatRatio(double ratio, boolean highPrecision) {
        if (invalid(ratio)) {
            return EMPTY;
        }
        return NumberFormatter.format(ratio, decimals(highPrecision));
    }

    public static String formatRatio(double ratio) {
        return formatRatio(ratio, false);
    }

    public static String formatRatio(String ratio, boolean highPrecision) {
        if (!NumberFormatter.isNumber(ratio)) {
            return EMPTY;
        }
        return formatRatio(NumberFormatter.parseDouble(ratio), highPrecision);
    }

    public static String formatRatio(String ratio) {
        return formatRatio(ratio, false);
    }

    // ---------------------------------------------------------------- amounts

    /**
     * A large number with unit: below 10000 as is with up to 2 decimals (trailing zeros dropped),
     * from 10000 in 万 and from 100000000 in 亿 with 2 decimals: "125000" -> "12.50万".
     */
    public static String formatLargeNumber(String value) {
        if (!NumberFormatter.isNumber(value)) {
            return EMPTY;
        }
        return formatLargeNumber(NumberFormatter.parseDouble(value));
    }

    public static String formatLargeNumber(double value) {
        if (invalid(value)) {
            return EMPTY;
        }
        double abs = Math.abs(value);
        if (abs < 10000) {
            return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } else if (abs < 100000000) {
            return NumberFormatter.format(value / 10000, 2) + "万";
        }
        return NumberFormatter.format(value / 100000000, 2) + "亿";
    }

    public static String formatAmount(String value) {
        return formatLargeNumber(value);
    }

    public static String formatAmount(double value) {
        return formatLargeNumber(value);
    }

    public static String formatMoney(String value) {
        return formatLargeNumber(value);
    }

    public static String formatValue(String value) {
        return formatLargeNumber(value);
    }

    public static String formatValue(double value) {
        return formatLargeNumber(value);
    }

    public static String formatVolume(String value) {
        return formatLargeNumber(value);
    }

    public static String formatVolume(double value) {
        return formatLargeNumber(value);
    }

    /** Axis / legend text: numbers from 10000 on get a unit, anything else is shown as given. */
    public static String formatForDisplay(String value) {
        if (!NumberFormatter.isNumber(value)) {
            return value == null ? EMPTY : value;
        }
        double v = NumberFormatter.parseDouble(value);
        if (Math.abs(v) < 10000) {
            return value;
        }
        return formatLargeNumber(v);
    }

    // ---------------------------------------------------------------- parsing

    public static double toDouble(String value) {
        return NumberFormatter.parseDouble(value);
    }

    public static double toDouble(double value) {
        return value;
    }

    public static double parse(String value) {
        return NumberFormatter.parseDouble(value);
    }
}
