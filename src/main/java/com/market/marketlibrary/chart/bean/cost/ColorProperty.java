package com.market.marketlibrary.chart.bean.cost;

import android.graphics.Color;

/**
 * Colour and line width of a cost distribution series. The chart draws its lines with this width
 * (px) and CostDistributionUtil gives the series this colour.
 */
public class ColorProperty {
    private int color = Color.parseColor("#E94F4F");
    private int width = 1;

    public ColorProperty() {
    }

    public ColorProperty(int color, int width) {
        this.color = color;
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
