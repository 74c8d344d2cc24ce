/*
 * Formats and parses numbers for display. String formatting goes through one lazily created
 * DecimalFormat shared by all callers, whose pattern is reapplied on every call. Other helpers
 * round to a fixed scale with BigDecimal, parse strings while returning zero instead of throwing,
 * and trim trailing zeros from formatted strings with unit suffixes.
 */
package com.market.sdk.tcp.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @Description 数字工具类
 */
public class NumberUtil {
    /**
     * 金融类数字格式.
     */
    public static final String DEFALUT_STYLE = "0.00";
    public static final String FUND_VALUE_STYLE = "0.0000";
    public static final String DEFALUT_PERCENT_STYLE = "0.00%";
    public static final String DEFALUT_PERMILLAGE_STYLE = "0.00‰";//千分位表示法
    private static DecimalFormat mDecimalFormat;

    /**
     * 将数字格式化,默认保留2位小数.
     *
     * @param number 传入的数字.
     * @return 格式化后的数字字符串.
     */
    public static String formatNumber(String number) {
        return formatNumber(number, DEFALUT_STYLE);
    }

    /**
     * 将数字格式化,默认保留2位小数.
     *
     * @param number 传入的数字.
     * @return 格式化后的数字字符串.
     */
    public static String formatNumber(Float number) {
        return formatNumber(number.toString());
    }

    /**
     * 将数字格式化,默认保留2位小数.
     *
     * @param number 传入的数字.
     * @return 格式化后的数字字符串.
     */
    public static String formatNumber(Double number) {
        return formatNumber(number.toString());
    }

    public static double formatNumber(double d, int i) {
        BigDecimal b = BigDecimal.valueOf(d);
        // BigDecimal.valueOf uses the double's shortest decimal string, so 2.675 rounds half-up to
        // 2.68.
        return b.setScale(i, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double formatNumber(Float number, int scale) {
        // The Float is widened to double first, so its binary value is rounded: 2.675f becomes
        // 2.674999952316284 and rounds to 2.67.
        BigDecimal b = BigDecimal.valueOf(number);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatNumber(long number, int scale) {
        BigDecimal b = BigDecimal.valueOf(number);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 将数字格式化.
     *
     * @param number  传入的数字.
     * @param pattern 格式化的样式.
     * @return 格式化后的数字字符串.
     */
    public static String formatNumber(final String number, final String pattern) {
        // A null or empty input returns the literal "0.00" whatever the pattern is. A non-numeric
        // input comes back unchanged because the parse failure is swallowed.
        if (!TextUtils.isEmpty(number)) {
            if (mDecimalFormat == null) {
                mDecimalFormat = new DecimalFormat();
            }
            String result = number;
            try {
                final double dnum = Double.parseDouble(number);
                mDecimalFormat.applyPattern(pattern);
                // DecimalFormat rounds half-even by default, so with "0.00" the value 3.14159
                // gives "3.14" and 0.125 gives "0.12".
                result = mDecimalFormat.format(dnum);
            } catch (NumberFormatException e) {
            }
            return result;
        } else {
            return DEFALUT_STYLE;
        }
    }

    /**
     * 将字符串转换为double
     */
    public static double parseDouble(String string) {
        double result = 0.0d;
        try {
            // Null, empty or non-numeric input gives 0 rather than an exception, and the parse
            // helpers below follow the same rule.
            result = Double.parseDouble(string);
        } catch (Exception e) {
            result = 0.0d;
        }
        return result;
    }

    /**
     * 将字符串转换为float
     */
    public static float parseFloat(String string) {
        float result = 0.0f;
        try {
            result = Float.parseFloat(string);
        } catch (Exception e) {
            result = 0.0f;
        }
        return result;
    }

    /**
     * 将字符串转换为long
     */
    public static long parseLong(String string) {
        long result = 0;
        try {
            result = Long.parseLong(string);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * 将字符串转换为int
     */
    public static int parseInt(String string) {
        int result = 0;
        try {
            result = Integer.parseInt(string);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static String getNumA(Object nums, int length) {
        try {
            if (nums instanceof Double || nums instanceof Float) {
                // The precision is the absolute value of length modulo 10, written after a zero.
                // So length 2 builds "%.02f", length 12 also gives two places, and 3.14159 becomes
                // "3.14". Types not handled here, null, and unparsable strings all end as "--".
                return String.format("%." + "0" + Math.abs(length) % 10 + "f", nums);
            } else if (nums instanceof Integer) {
                return String.format("%." + "0" + Math.abs(length) % 10 + "f", ((Integer) nums).doubleValue());
            } else if (nums instanceof String) {
                Double nums1 = Double.parseDouble("" + nums);
                return String.format("%." + "0" + Math.abs(length) % 10 + "f", nums1);
            } else if (nums instanceof Long) {
                // Long values ignore length and always get two places, e.g. 7L gives "7.00".
                return NumberUtil.formatNumber((Long) nums, 2);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "--";
    }

    public static float getNumB(Object nums, int length) {
        return parseFloat(getNumA(nums, length));
    }

    /**
     * 解决Float 型数据值 过大问题
     */
    public static String getWholeFloat(float num) {
        // Grouping is off, so large values print as plain digits without separators or exponent:
        // 1.0E10f gives "10000000000". NumberFormat keeps at most three fraction digits by
        // default.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(num);
    }

    public static String getWholeFloat(String numStr) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        float num = NumberUtil.parseFloat(numStr);
        return nf.format(num);
    }

    public static double doubleDecimal(double num) {
        int scale = 2;
        // Smaller values keep more decimals: below 10 get four places (3.14159 gives 3.1416),
        // below 100 get three, and the rest get two. Negative numbers count as below 10.
        if (num < 10) {
            scale = 4;
        } else if (num < 100) {
            scale = 3;
        } else {
            scale = 2;
        }
        try {
            // new BigDecimal(double) uses the exact binary value. NaN or infinity throws there,
            // and 0 is returned instead.
            return new BigDecimal(num).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0.00f;
        }
    }

    public static float formatNum(Object num) {
        if (num instanceof Double || num instanceof Float) {
            return new BigDecimal(((Number) num).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0;
    }

    public static String formatNumData(String strNum) {
        if (TextUtils.isEmpty(strNum)) {
            return "--";
        }
        String tag = "万亿";
        String numData = null;
        // "万亿" is tested before "万" because it contains "万" and the longer suffix must win.
        if (strNum.indexOf("万亿") != -1) {
            tag = "万亿";
            numData = strNum.substring(0, strNum.indexOf("万亿"));
        } else if (strNum.indexOf("万") != -1) {
            tag = "万";
            numData = strNum.substring(0, strNum.indexOf("万"));
        } else if (strNum.indexOf("亿") != -1) {
            tag = "亿";
            numData = strNum.substring(0, strNum.indexOf("亿"));
        } else if (strNum.indexOf("%") != -1) {
            tag = "%";
            numData = strNum.substring(0, strNum.indexOf("%"));
        } else {
            tag = "";
            numData = strNum;
        }
        // A fraction made only of zeros is dropped, e.g. "12.00万" gives "12万" and "5.000" gives
        // "5".
        if (numData.indexOf(".00") != -1 && numData.substring(numData.indexOf(".00") + 1).matches("0+")) {
            return strNum.substring(0, strNum.indexOf(".00"))
                    + tag;
        } else if (strNum.indexOf(".0") != -1) {
            // posi_one is the index of the zero right after the point. When that zero is the last
            // digit, as in "12.0亿", the ".0" is dropped to give "12亿"; otherwise number and tag
            // are rejoined, so "12.05万" stays as it is.
            int posi_one = numData.indexOf(".0") + 1; // 小數點後面第一位的位置
            if (posi_one == numData.length() - 1) { // 小數點後只有一位
                return strNum.substring(0, strNum.indexOf(".0") )
                        + tag;

            } else {
                return numData + tag;
            }
        } else {
            return strNum;
        }

    }

}
