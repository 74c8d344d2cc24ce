/*
 * Display helpers for rounding, formatting and lenient parsing. Rounding goes through BigDecimal
 * with half-up rounding, text formatting uses DecimalFormat, String.format or NumberFormat, and
 * the parse methods return 0 instead of throwing. getNumB chains getNumA and parseFloat, so the
 * "--" fallback becomes 0.
 */
package com.selrobex.sdk.message.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {

	public static final String DEFALUT_STYLE = "0.00";
	public static final String FUND_VALUE_STYLE = "0.0000";
	public static final String DEFALUT_PERCENT_STYLE = "0.00%";
	public static final String DEFALUT_PERMILLAGE_STYLE = "0.00‰";
	
	/**
	 * 四舍五入
	 * 小于 10 保留4位小数  小于100 保留3位小数 其余保留两位小数
	 */
	public static double doubleDecimal(double value){
		int newScale = 2;
		// The scale depends on magnitude: 45.6789 rounds to 45.679 and 123.456 to 123.46. Every
		// negative value is below 10 and so keeps 4 places.
		if(value < 10){
			newScale = 4;
		}else if(value < 100){
			newScale = 3;
		}
		BigDecimal a;
		try {
			a = new BigDecimal(value).setScale(newScale, BigDecimal.ROUND_HALF_UP);
			return a.doubleValue();
		} catch (Exception e) {
			return 0.0;
		}
	}
    /**
     * 四舍五入至小数点后两位
     */
    public static float formatNum(Object value) {
        if (value instanceof Double || value instanceof Float) {
            BigDecimal a = new BigDecimal(((Number) value).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
            return a.floatValue();
        }
        // Any other type, including Integer and null, gives 0.
        return 0;
    }
	
	/**
	 * 小数点格式化
	 * 默认  0.00
	 */
	private static DecimalFormat mDecimalFormat;

	public static String formatNumber(String value){
		return formatNumber(value,DEFALUT_STYLE);
	}


	public static String formatNumber(String value,String style){
		if(!TextUtils.isEmpty(value)){
			// One DecimalFormat is shared by all calls, so the pattern is applied on every call to
			// keep a previous style from carrying over.
			if(mDecimalFormat == null){
				mDecimalFormat = new DecimalFormat();
			}
			try {
				double d = Double.parseDouble(value);
				mDecimalFormat.applyPattern(style);
				return mDecimalFormat.format(d);
			} catch (NumberFormatException e) {
				// Text that does not parse as a number is returned unchanged; null or empty text
				// gives "".
				return value;
			}
		}
		return "";
	}

    /**
     * 对double数据进行取精度.
     *
     * @param value 需要取精度的数值
     * @param scale 小数点后保留几位
     * @return 精度后的数值
     */
    public static double formatNumber(double value, int scale) {

        final BigDecimal decimal = BigDecimal.valueOf(value);
        // Mode 4 is half-up. valueOf rounds from the decimal text of the double, so 2.675 at scale
        // 2 gives 2.68 instead of rounding from its binary value.
        return decimal.setScale(scale, 4).doubleValue();
    }

    /**
     * 按指定小数位数格式化数值
     */
    public static String getNumA(Object code, int num) {
        try {
            if (code instanceof Double || (code instanceof Float)) {
                // The "0" after the dot is read as part of the precision, and only the last digit
                // of the absolute value counts: num 2 gives "%.02f" (two places), while 12 and -2
                // also give two places.
                String str = "%.0" + Math.abs(num) % 10 + "f";
                return String.format(str, code);
            } else if (code instanceof Integer) {
                String str = "%.0" + Math.abs(num) % 10 + "f";
                return String.format(str, ((Integer) code).doubleValue());
            } else if (code instanceof String) {
                double codeD = Double.parseDouble(code + "");
                String str = "%.0" + Math.abs(num) % 10 + "f";
                return String.format(str, codeD);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Unhandled types such as Long, null, or text that fails to parse all end up as "--".
        return "--";
    }

    /**
     * 格式化精度 并返回Float
     */
    public static float getNumB(Object code, int num) {
        String strValue = getNumA(code, num);
        return parseFloat(strValue);
    }

    public static String getWholeFloat(float f) {
        NumberFormat formater = null;
        // Grouping is turned off so 1234567 prints with no separators. The default instance keeps
        // at most three fraction digits, so 1234.5678f prints as 1234.568 in a locale that uses a
        // dot.
        formater = NumberFormat.getInstance();
        formater.setGroupingUsed(false);
        return formater.format(f);
    }

    /**
     * 安全转换double值
     * @return 如果转换出错，返回0
     */
    public static double parseDouble(String v) {
        double value = 0;
        try {
            // Null, blank or malformed text leaves the value at 0.
            value = Double.parseDouble(v);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 安全转换float值
     *
     * @return 如果转换出错，返回0
     */
    public static float parseFloat(String v) {
        float value = 0;
        try {
            value = Float.parseFloat(v);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 安全转换long值
     *
     * @return 如果转换出错，返回0
     */
    public static long parseLong(String v) {
        long value = 0l;
        try {
            value = Long.parseLong(v);
        } catch (Exception e) {
        }
        return value;
    }

    public static String getWholeFloat(String num) {
        NumberFormat formater = null;
        formater = NumberFormat.getInstance();
        formater.setGroupingUsed(false);
        return formater.format(parseFloat(num));
    }
}
