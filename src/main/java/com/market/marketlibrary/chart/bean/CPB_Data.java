/*
 * Holds one point's cross flags, the NS count, the M1, MM, ABS, EMA and ANGLE numbers, and a trend
 * marker as mutable fields with getters and setters. The class has no logic. The constructor only
 * sets the trend to TrendBean.MIDDLE, and every other field keeps Java's default.
 */
package com.market.marketlibrary.chart.bean;

import com.market.marketlibrary.chart.bean.base.TrendBean;

public class CPB_Data {
    /**
     * crossClose and crossM1 start false until a caller sets them.
     */
    private boolean crossClose;
    private boolean crossM1;

    /**
     * NS is the only int field, so it starts at 0 and holds whole numbers only.
     */
    private int NS;
    private double M1;
    private double MM;
    private double ABS;
    /**
     * trend starts as TrendBean.MIDDLE rather than null, so a reader gets that value even if no
     * one has called setTrend. setTrend itself accepts whatever it is given, including null.
     */
    private TrendBean trend;

    /**
     * EMA and ANGLE are not touched by the constructor and start at 0.0, the same as M1, MM and
     * ABS.
     */
    private double EMA;
    private double ANGLE;

    public CPB_Data() {
        trend = TrendBean.MIDDLE;
    }

    public double getABS() {
        return ABS;
    }

    public void setABS(double ABS) {
        this.ABS = ABS;
    }

    public int getNS() {
        return NS;
    }

    public void setNS(int NS) {
        this.NS = NS;
    }

    public double getM1() {
        return M1;
    }

    public void setM1(double M1) {
        this.M1 = M1;
    }

    public double getMM() {
        return MM;
    }

    public void setMM(double MM) {
        this.MM = MM;
    }

    public boolean isCrossClose() {
        return crossClose;
    }

    public void setCrossClose(boolean crossClose) {
        this.crossClose = crossClose;
    }

    public boolean isCrossM1() {
        return crossM1;
    }

    public void setCrossM1(boolean crossM1) {
        this.crossM1 = crossM1;
    }

    public double getEMA() {
        return EMA;
    }

    public void setEMA(double EMA) {
        this.EMA = EMA;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    public double getANGLE() {
        return ANGLE;
    }

    public void setANGLE(double ANGLE) {
        this.ANGLE = ANGLE;
    }
}
