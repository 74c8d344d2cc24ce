package com.evvovik.android.stock.style.chartview.other;

import com.evvovik.android.stock.util.NumberFormatter;

import org.xclcharts.common.IFormatterTextCallBack;

/**
 * Bar-top labels of BarChartUpView when many bars share the width (the smaller text): the value
 * without decimals.
 */
public class CompactAxisStyle implements IFormatterTextCallBack {

    @Override
    public String textFormatter(String value) {
        return NumberFormatter.format(value, 0);
    }
}
