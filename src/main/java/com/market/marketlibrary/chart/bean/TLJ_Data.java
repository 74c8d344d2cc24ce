/*
 * Holds a small set of chart values plus a TrendBean as a mutable bean; the getters and setters
 * store and return values without computation.
 */
package com.market.marketlibrary.chart.bean;

import com.market.marketlibrary.chart.bean.base.TrendBean;

public class TLJ_Data {
    private double B1;
    private double B2;
    /**
     * SMA2, MA8, MA1 and zsx start as NaN to mark them unset, while B1, B2, tlx, ANGLE, tempSMA
     * and tempMA start at 0.0.
     */
    private double SMA2 = Double.NaN;
    private double MA8 = Double.NaN;
    private double MA1 = Double.NaN;
    private double zsx = Double.NaN;
    /**
     * trend starts as TrendBean.MIDDLE, so a fresh object reports MIDDLE without any setTrend
     * call; setTrend does not reject null, after which getTrend returns null.
     */
    private TrendBean trend = TrendBean.MIDDLE;
    private double tlx;
    private double ANGLE;
    private double tempSMA;
    private double tempMA;

    public double getB1() {
        return B1;
    }

    /**
     * Parameter b1 differs from B1 only in case, which lets the bare assignment reach the field;
     * setB2 works the same way.
     */
    public void setB1(double b1) {
        B1 = b1;
    }

    public double getB2() {
        return B2;
    }

    public void setB2(double b2) {
        B2 = b2;
    }

    public double getSMA2() {
        return SMA2;
    }

    public void setSMA2(double SMA2) {
        this.SMA2 = SMA2;
    }

    public double getZsx() {
        return zsx;
    }

    public void setZsx(double zsx) {
        this.zsx = zsx;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    public double getTlx() {
        return tlx;
    }

    public void setTlx(double tlx) {
        this.tlx = tlx;
    }

    public double getANGLE() {
        return ANGLE;
    }

    public void setANGLE(double ANGLE) {
        this.ANGLE = ANGLE;
    }

    public double getTempSMA() {
        return tempSMA;
    }

    public void setTempSMA(double tempSMA) {
        this.tempSMA = tempSMA;
    }

    public double getTempMA() {
        return tempMA;
    }

    public void setTempMA(double tempMA) {
        this.tempMA = tempMA;
    }

    public double getMA8() {
        return MA8;
    }

    public void setMA8(double MA8) {
        this.MA8 = MA8;
    }

    public double getMA1() {
        return MA1;
    }

    public void setMA1(double MA1) {
        this.MA1 = MA1;
    }
}
