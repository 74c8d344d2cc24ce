package com.norvonix.sdk.kline.kline.index;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One series of a custom index as the index server describes it: chartTitle, chartType
 * (LINE, STICKLINE, DRAWTEXT, POLYLINE, COLORSTICK...), chartData (the named value lists of
 * the series, e.g. price, price1, price2, text), points (the values per bar) and the options
 * (line type, width, colour). KLineView reads the same facts under several names: the title
 * is also the name, the chart type also the type / draw type, chartData also the data /
 * params, points also the values, the line type also the line style, and "do not draw" also
 * hidden.
 */
public class IndexConfig {

    private int id;
    private String title;
    private String chartType;
    private Map<String, Object> chartData;
    private List<Double> points;
    private String lineType;
    private int lineWidth;
    private int lineColor;
    private boolean lineColorSet;
    private boolean notDrawLine;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getType() {
        return chartType;
    }

    public String getDrawType() {
        return chartType;
    }

    public void setChartData(LinkedTreeMap chartData) {
        this.chartData = chartData;
    }

    public Map<String, Object> getChartData() {
        return chartData;
    }

    public Map<String, Object> getData() {
        return chartData;
    }

    public Map<String, Object> getParams() {
        return chartData;
    }

    @SuppressWarnings("unchecked")
    public void setPoints(List points) {
        this.points = points;
    }

    public List<Double> getPoints() {
        return points;
    }

    public List<Double> getValues() {
        return points;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getLineStyle() {
        return lineType;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.lineColorSet = true;
    }

    public int getColor() {
        return lineColor;
    }

    /** "#RRGGBB" of the line colour, null when no colour option was given. */
    public String getColorString() {
        return lineColorSet ? String.format(Locale.US, "#%06X", lineColor & 0xFFFFFF) : null;
    }

    public String getColorHex() {
        return getColorString();
    }

    public boolean isNotDrawLine() {
        return notDrawLine;
    }

    public void setNotDrawLine(boolean notDrawLine) {
        this.notDrawLine = notDrawLine;
    }

    public boolean isHidden() {
        return notDrawLine;
    }
}
