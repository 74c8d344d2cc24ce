/*
 * Mutable holder for four numeric values, two cross flags and two EMA doubles, each with a bare
 * getter and setter. Every field starts at Java's default of 0 or false.
 */
package com.market.marketlibrary.chart.bean;

public class LHJQR_Data {
    private double ABS;
    private int NS;
    private double M1;
    private double MM;
    private boolean crossClose;
    private boolean crossM1;
    private double rEMA;
    private double gEMA;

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
     * Assigns through the bare field name because the parameter is lower-case m1 and does not
     * shadow M1, so no this. qualifier is needed.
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

    public double getrEMA() {
        return rEMA;
    }

    public void setrEMA(double rEMA) {
        this.rEMA = rEMA;
    }

    public double getgEMA() {
        return gEMA;
    }

    public void setgEMA(double gEMA) {
        this.gEMA = gEMA;
    }
}
