/*
 * Turns chart axis positions into labels from a fixed list, each label covering two axis steps.
 */
package com.example.marketmain.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;
    public StringAxisValueFormatter(List<String>mStrs){
        this.mStrs = mStrs;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast binds before the division, so 5.7 becomes 5 and then 2, giving mStrs.get(2);
        // the list needs an entry for the largest halved value the axis asks for.
        return mStrs.get((int) value/2);
    }
}
