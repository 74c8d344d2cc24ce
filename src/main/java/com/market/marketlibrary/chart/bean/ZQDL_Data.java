/*
 * Keeps one bar's indicator values: a counter, several doubles, two crossing flags and a TrendBean
 * trend state. Every field is set and read only through plain accessors, and nothing is derived
 * inside. Only trend starts with a non-default value.
 */
package com.market.marketlibrary.chart.bean;

import com.market.marketlibrary.chart.bean.base.TrendBean;

public class ZQDL_Data {

    private int NS;
    private double ABS;
    private double M1;//CLOSE VS ISHIGH 上穿红点
    private double MM;
    private boolean crossClose;//CLOSE 上穿ISHIGH
    private boolean crossM1;
    /**
     * Like the other doubles here, this starts at 0.0 and is replaced whole by its setter.
     */
    private double DDZJ;//支撑压力线外围区域
    /**
     * Starts at TrendBean.MIDDLE rather than null, so getTrend returns a value even if the
     * calculation never sets one. setTrend has no null check, though.
     */
    private TrendBean trend = TrendBean.MIDDLE;

    /**
     * Stored exactly as given, with no unit conversion or range limit applied here.
     */
    private double ANGLE;

    public double getDDZJ() {
        return DDZJ;
    }

    public void setDDZJ(double DDZJ) {
        this.DDZJ = DDZJ;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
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

    public void setM1(double m1) {
        M1 = m1;
    }

    public double getMM() {
        return MM;
    }

    public void setMM(double MM) {
        this.MM = MM;
    }

    public double getANGLE() {
        return ANGLE;
    }

    public void setANGLE(double ANGLE) {
        this.ANGLE = ANGLE;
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
}
