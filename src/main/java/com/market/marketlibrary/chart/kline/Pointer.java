package com.market.marketlibrary.chart.kline;

/**
 * A point of a chart path in view pixels (QuotaUtil builds line and bezier paths from these).
 */
public class Pointer {
    private float x;
    private float y;

    public Pointer() {
    }

    public Pointer(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
