/*
 * Groups three preset levels, a run of double results, three boolean flags and an integer count as
 * mutable fields, each exposed by a plain getter and setter with no validation. Nothing here
 * computes a value: the code that fills an instance decides what goes in, and the object keeps
 * only the last value set.
 */
package com.market.marketlibrary.chart.bean;

public class JTLY_Data {
    /**
     * Preset to -7, 50 and 101 rather than 0, so these three read as those numbers until a setter
     * replaces them.
     */
    private double MINHIGH = -7;
    private double HIGH50 = 50;
    private double HIGH101 = 101;
    private double DIFF;
    private double DEAA;
    private double MACDD;
    private double MM;
    private double FL;
    private double FS;
    private boolean TS;
    private boolean SX;
    private boolean XA;
    /**
     * An int starting at 0; setSX_COUNT stores any value passed, negative included, with no bound
     * check.
     */
    private int SX_COUNT;

    public double getMINHIGH() {
        return MINHIGH;
    }

    public void setMINHIGH(double MINHIGH) {
        this.MINHIGH = MINHIGH;
    }

    public double getHIGH50() {
        return HIGH50;
    }

    public void setHIGH50(double HIGH50) {
        this.HIGH50 = HIGH50;
    }

    public double getHIGH101() {
        return HIGH101;
    }

    public void setHIGH101(double HIGH101) {
        this.HIGH101 = HIGH101;
    }

    public double getDIFF() {
        return DIFF;
    }

    public void setDIFF(double DIFF) {
        this.DIFF = DIFF;
    }

    public double getDEAA() {
        return DEAA;
    }

    public void setDEAA(double DEAA) {
        this.DEAA = DEAA;
    }

    public double getMACDD() {
        return MACDD;
    }

    public void setMACDD(double MACDD) {
        this.MACDD = MACDD;
    }

    public double getMM() {
        return MM;
    }

    public void setMM(double MM) {
        this.MM = MM;
    }

    public double getFL() {
        return FL;
    }

    public void setFL(double FL) {
        this.FL = FL;
    }

    public double getFS() {
        return FS;
    }

    public void setFS(double FS) {
        this.FS = FS;
    }

    public boolean isTS() {
        return TS;
    }

    public void setTS(boolean TS) {
        this.TS = TS;
    }

    public boolean isSX() {
        return SX;
    }

    public void setSX(boolean SX) {
        this.SX = SX;
    }

    public boolean isXA() {
        return XA;
    }

    public void setXA(boolean XA) {
        this.XA = XA;
    }

    public int getSX_COUNT() {
        return SX_COUNT;
    }

    public void setSX_COUNT(int SX_COUNT) {
        this.SX_COUNT = SX_COUNT;
    }
}
