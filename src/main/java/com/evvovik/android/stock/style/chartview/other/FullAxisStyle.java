package com.evvovik.android.stock.style.chartview.other;

import com.evvovik.android.stock.util.NumberFormatter;

import org.xclcharts.common.IFormatterTextCallBack;

/**
 * Bar-top labels of BarChartUpView when there is room for them (the larger text): the value with
 * two decimals.
 */
public class FullAxisStyle implements IFormatterTextCallBack {

    @Override
    public String textFormatter(String value) {
        return NumberFormatter.format(value, 2);
    }
}
