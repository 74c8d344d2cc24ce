/*
 * Stores one bar's intermediate values and flags for an indicator calculation, only some of which
 * have accessors. Nothing is computed inside: each value is whatever the calculating code last
 * set, and unset fields read as 0.0, 0 or false.
 */
package com.market.marketlibrary.chart.bean;

public class YCWO_Data {

    private double HHV_HIGH;
    private double MA_HIGH;
    private double MM;//HIGH 的移动平均值
    /**
     * setABS does not work this difference out; the caller passes it in, and it goes stale if
     * MA_HIGH or MM are set again afterwards.
     */
    private double ABS;//MA_HIGH-MM
    private int NS;

    private double M1;//CLOSE VS ISHIGH 上穿红点
    private boolean crossClose;//CLOSE 上穿ISHIGH
    private boolean crossM1;

    private double LLV_HIGH;//HIGH周期阶段内LOW的最低值
    private int EX10;

    public double getHHV_HIGH() {
        return HHV_HIGH;
    }

    public void setHHV_HIGH(double HHV_HIGH) {
        this.HHV_HIGH = HHV_HIGH;
    }

    public double getMA_HIGH() {
        return MA_HIGH;
    }

    public void setMA_HIGH(double MA_HIGH) {
        this.MA_HIGH = MA_HIGH;
    }

    public void setABS(double ABS) {
        this.ABS = ABS;
    }

    public double getABS() {
        return this.ABS;
    }

    public void setNS(int NS) {
        this.NS = NS;
    }

    public int getNS() {
        return NS;
    }

    public double getM1() {
        return M1;
    }

    public void setM1(double m1) {
        M1 = m1;
    }

    /**
     * The boolean getters here use the get prefix, whereas ZQDL_Data names the same flags
     * isCrossClose and isCrossM1. Code moving between the two classes must use the different
     * method names.
     */
    public boolean getCrossClose() {
        return crossClose;
    }

    public void setCrossClose(boolean crossClose) {
        this.crossClose = crossClose;
    }

    public boolean getCrossM1() {
        return crossM1;
    }

    public void setCrossM1(boolean crossM1) {
        this.crossM1 = crossM1;
    }

    public double getMM() {
        return MM;
    }

    public void setMM(double MM) {
        this.MM = MM;
    }
}
