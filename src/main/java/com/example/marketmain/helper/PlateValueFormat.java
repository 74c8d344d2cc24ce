/*
 * Formats chart values: zero becomes the fixed text "0.00" without the suffix. Any other value
 * goes through NumberUtil.getNumA with 2 as its second argument and gets 万 appended.
 */
package com.example.marketmain.helper;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.market.sdk.tcp.utils.NumberUtil;

public class PlateValueFormat implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if(value==0){
            return "0.00";
        }
        return NumberUtil.getNumA(value, 2) + "万";
    }
}
