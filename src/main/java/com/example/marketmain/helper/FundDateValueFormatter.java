package com.example.marketmain.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels of the daily fund-flow chart's x axis, which is forced to two labels: the one at the start
 * of the range shows the first row's date, the one at the end the last row's date. A date not set
 * yet shows as an empty label.
 */
public class FundDateValueFormatter implements IAxisValueFormatter {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        float middle = axis == null ? 0f : (axis.getAxisMinimum() + axis.getAxisMaximum()) / 2f;
        String date = value <= middle ? startDate : endDate;
        return date == null ? "" : date;
    }
}
