/*
 * Helpers that parse strings into floats and trim trailing zero decimals from display values that
 * may end in a 万亿, 万, 亿 or % unit.
 */
package com.market.marketlibrary.chart.util;

import android.text.TextUtils;

/**
 * description：格式化数据
 */
public class FigureFormatUtil {
    public static float parseFloat(String dataStr) {
        float value = 0;
        try {
            // Any parse failure, including a null string, leaves the result at 0.
            value = Float.parseFloat(dataStr);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * 格式化数据格式
     */
    public static String formatNumData(String data) {

        if (TextUtils.isEmpty(data)) return "--";

        String unit = "";
        String tmpStr = "";
        // 万亿 is tested before 万 because it contains 万.
        if (data.indexOf("万亿") != -1) {
            tmpStr = data.substring(0, data.indexOf("万亿"));
            unit = "万亿";
        } else if (data.indexOf("万") != -1) {
            tmpStr = data.substring(0, data.indexOf("万"));
            unit = "万";
        } else if (data.indexOf("亿") != -1) {
            tmpStr = data.substring(0, data.indexOf("亿"));
            unit = "亿";
        } else if (data.indexOf("%") != -1) {
            tmpStr = data.substring(0, data.indexOf("%"));
            unit = "%";
        } else {
            tmpStr = data;
        }

        // Two or more zeros after the point are cut entirely, so 12.00万 becomes 12万.
        if (tmpStr.matches(".*\\.00+")) {
            String showStr = data.substring(0, data.indexOf(".00"));
            data = showStr + unit;
        } else if (data.indexOf(".0") != -1) {
            int point = tmpStr.indexOf(".0");
            // Only a single trailing .0 is removed: 3.0亿 becomes 3亿, while 3.05亿 keeps its digits.
            if (point + 1 == tmpStr.length() - 1) {
                tmpStr = data.substring(0, data.indexOf(".0"));
            }

            data = tmpStr + unit;
        }

        return data;
    }
}
