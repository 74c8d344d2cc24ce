package com.norvonix.sdk.kline.kline.index;

/**
 * A legend entry of a custom index line drawn by KLineView: name, colour, the index of its
 * IndexConfig and its position in the legend.
 */
public class IndexDrawable {
    private String name;
    private int color;
    private int index;
    private int position;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
