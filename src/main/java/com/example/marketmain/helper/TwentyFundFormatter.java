/*
 * Labels a chart axis in units of ten thousand, dividing the raw value by 10000 and appending "万".
 */
package com.example.marketmain.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.market.sdk.tcp.utils.NumberUtil;

public class TwentyFundFormatter implements IAxisValueFormatter{

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // For 25000 this gives 2.5, which getNumA formats with 0 decimals.
        float shouDou =  value / 10000;
        return NumberUtil.getNumA(shouDou, 0)+"万";
    }
}
