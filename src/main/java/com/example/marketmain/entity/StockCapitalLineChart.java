/*
 * Carries data for a money-flow chart. Raw rows and two inflow totals come from JSON, while the
 * line entries, bar entries, an Integer list and a start and end date carry the @Expose exclusion
 * and are filled in code for the charting library. Accessors only store and return references,
 * with no conversion between lineList and the entry lists.
 */
package com.example.marketmain.entity;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 资金流向图表
 */
public class StockCapitalLineChart {
    /**
     * Each inner list is an untyped row; with a default Gson, JSON numbers in it arrive as Double
     * and text as String, so readers must cast by position.
     */
    private List<List<Object>> lineList;
    /**
     * Both inflow totals are kept as text, so they can be shown as received, and any arithmetic
     * needs parsing first.
     */
    private String totalCapitalInflow;
    private String todayCapitalInflow;

    @Expose(serialize = false,deserialize = false)
    private List<Entry> lineEntryList;

    @Expose(serialize = false,deserialize = false)
    private List<BarEntry> barEntryList;

    @Expose(serialize = false,deserialize = false)
    private List<Integer> colorList;

    @Expose(serialize = false,deserialize = false)
    private String endDate;
    @Expose(serialize = false,deserialize = false)
    private String startDate;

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

    public List<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public List<BarEntry> getBarEntryList() {
        return barEntryList;
    }

    public void setBarEntryList(List<BarEntry> barEntryList) {
        this.barEntryList = barEntryList;
    }

    public List<Entry> getLineEntryList() {
        return lineEntryList;
    }

    public void setLineEntryList(List<Entry> lineEntryList) {
        this.lineEntryList = lineEntryList;
    }

    public String getTotalCapitalInflow() {
        return totalCapitalInflow;
    }

    public void setTotalCapitalInflow(String totalCapitalInflow) {
        this.totalCapitalInflow = totalCapitalInflow;
    }

    public String getTodayCapitalInflow() {
        return todayCapitalInflow;
    }

    public void setTodayCapitalInflow(String todayCapitalInflow) {
        this.todayCapitalInflow = todayCapitalInflow;
    }

    public List<List<Object>> getLineList() {
        return lineList;
    }

    public void setLineList(List<List<Object>> lineList) {
        this.lineList = lineList;
    }
}
