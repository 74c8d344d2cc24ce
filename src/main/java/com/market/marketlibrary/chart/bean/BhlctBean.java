/*
 * Describes a colored vertical span as a color with top and bottom float values. The values are
 * fixed at construction and exposed only through getters.
 */
package com.market.marketlibrary.chart.bean;

public class BhlctBean {

    private int color;
    private float top;
    private float bottom;

    /**
     * There are no setters, so a changed span needs a new instance. No check compares top with
     * bottom.
     */
    public BhlctBean(int color, float top, float bottom) {
        this.color = color;
        this.top = top;
        this.bottom = bottom;
    }

    public int getColor() {
        return color;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }
}
