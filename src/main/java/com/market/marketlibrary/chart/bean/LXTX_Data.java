/*
 * Holds four numeric values, two cross flags, three EMA doubles and three TrendBean values as
 * mutable fields behind plain getters and setters. The doubles and booleans start at 0 and false,
 * while the three TrendBean fields start at TrendBean.MIDDLE.
 */
package com.market.marketlibrary.chart.bean;

import com.market.marketlibrary.chart.bean.base.TrendBean;

public class LXTX_Data {
    private double ABS;
    private int NS;
    private double M1;
    private double MM;
    private boolean crossClose;
    private boolean crossM1;
    private double sEMA;
    private double mEMA;
    private double lEMA;
    /**
     * Initialised to MIDDLE so getsTrend, getmTrend and getlTrend return a non-null value on a
     * fresh instance. The setters store whatever is passed, null included, and the matching getter
     * then returns it unchanged.
     */
    private TrendBean sTrend = TrendBean.MIDDLE;
    private TrendBean mTrend = TrendBean.MIDDLE;
    private TrendBean lTrend = TrendBean.MIDDLE;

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

    /**
     * Parameter m1 differs in case from field M1, so the plain assignment writes the field without
     * a this. qualifier.
     */
    public void setM1(double m1) {
        M1 = m1;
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

    public double getsEMA() {
        return sEMA;
    }

    public void setsEMA(double sEMA) {
        this.sEMA = sEMA;
    }

    public double getmEMA() {
        return mEMA;
    }

    public void setmEMA(double mEMA) {
        this.mEMA = mEMA;
    }

    public double getlEMA() {
        return lEMA;
    }

    public void setlEMA(double lEMA) {
        this.lEMA = lEMA;
    }

    public TrendBean getsTrend() {
        return sTrend;
    }

    public void setsTrend(TrendBean sTrend) {
        this.sTrend = sTrend;
    }

    public TrendBean getmTrend() {
        return mTrend;
    }

    public void setmTrend(TrendBean mTrend) {
        this.mTrend = mTrend;
    }

    public TrendBean getlTrend() {
        return lTrend;
    }

    public void setlTrend(TrendBean lTrend) {
        this.lTrend = lTrend;
    }
}
