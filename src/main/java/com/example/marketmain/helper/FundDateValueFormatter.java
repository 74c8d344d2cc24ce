package com.example.marketmain.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X axis labels of the fund flow chart: the first date of the shown series on the left half of
 * the axis, its last date on the right half (the axis shows one label at each end).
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
        float middle = (axis.getAxisMinimum() + axis.getAxisMaximum()) / 2f;
        String label = value < middle ? startDate : endDate;
        return label == null ? "" : label;
    }
}
