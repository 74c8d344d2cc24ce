package com.rentetia.fortune.mvp.ui.widget;

import com.evvovik.android.stock.util.PriceFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar value text of the plate fund-flow chart: the net fund-in amount with its unit (万/亿).
 */
public class ValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return PriceFormatter.formatAmount(value);
    }
}
