/*
 * Holds a bd value, a separate bdCanvas value and a flag for one point as mutable fields. All
 * three start at Java's defaults, 0.0 and false.
 */
package com.market.marketlibrary.chart.bean;

public class DeputyId17Data {
    private double bd;

    private double bdCanvas;

    /**
     * The field is named isCanvas, but its setter is setCanvas and its getter is isCanvas().
     */
    private boolean isCanvas;

    public double getBd() {
        return bd;
    }

    public void setBd(double bd) {
        this.bd = bd;
    }

    public double getBdCanvas() {
        return bdCanvas;
    }

    public void setBdCanvas(double bdCanvas) {
        this.bdCanvas = bdCanvas;
    }

    public boolean isCanvas() {
        return isCanvas;
    }

    public void setCanvas(boolean canvas) {
        isCanvas = canvas;
    }
}
