package com.norvonix.sdk.kline.kline.index;

/**
 * A legend entry of the main chart's custom index: name, colour and the index of its IndexConfig.
 */
public class IndexLegend {
    private String name;
    private int color;
    private int index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
