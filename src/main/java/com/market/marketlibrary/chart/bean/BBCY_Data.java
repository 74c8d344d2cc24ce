/*
 * Holds one set of indicator numbers and flags for a single chart point as plain mutable fields
 * behind getters and setters. The code does no computing of its own. Callers fill the object in
 * and read it back. The constructor's starting values are the only behavior, so every reader has
 * to cope with the defaults it sets.
 */
package com.market.marketlibrary.chart.bean;

public class BBCY_Data {
    private double LX;
    private double HIGH100;
    private double HIGH80;
    private double MA20;
    private double MA40;
    private double MA60;

    /**
     * The five flags are not touched by the constructor, so they start false under Java's boolean
     * default until a caller sets them.
     */
    private boolean AAA;
    private boolean BBB;
    private boolean CCC;
    private boolean CSFR;
    private boolean BBCY;

    /**
     * LX starts at 0, HIGH100 at 100 and HIGH80 at 80, while MA20, MA40 and MA60 start as NaN. Any
     * comparison with NaN is false, so an unset MA20 fails both MA20 > x and MA20 < x. Test these
     * with Double.isNaN before using them.
     */
    public BBCY_Data() {
        LX = 0;
        HIGH100 = 100;
        HIGH80 = 80;
        MA20 = Double.NaN;
        MA40 = Double.NaN;
        MA60 = Double.NaN;
    }

    public double getLX() {
        return LX;
    }

    public void setLX(double LX) {
        this.LX = LX;
    }

    public double getHIGH100() {
        return HIGH100;
    }

    public void setHIGH100(double HIGH100) {
        this.HIGH100 = HIGH100;
    }

    public double getHIGH80() {
        return HIGH80;
    }

    public void setHIGH80(double HIGH80) {
        this.HIGH80 = HIGH80;
    }

    public double getMA20() {
        return MA20;
    }

    public void setMA20(double MA20) {
        this.MA20 = MA20;
    }

    public double getMA40() {
        return MA40;
    }

    public void setMA40(double MA40) {
        this.MA40 = MA40;
    }

    public double getMA60() {
        return MA60;
    }

    public void setMA60(double MA60) {
        this.MA60 = MA60;
    }

    public boolean isAAA() {
        return AAA;
    }

    public void setAAA(boolean AAA) {
        this.AAA = AAA;
    }

    public boolean isBBB() {
        return BBB;
    }

    public void setBBB(boolean BBB) {
        this.BBB = BBB;
    }

    public boolean isCCC() {
        return CCC;
    }

    public void setCCC(boolean CCC) {
        this.CCC = CCC;
    }

    public boolean isCSFR() {
        return CSFR;
    }

    public void setCSFR(boolean CSFR) {
        this.CSFR = CSFR;
    }

    public boolean isBBCY() {
        return BBCY;
    }

    public void setBBCY(boolean BBCY) {
        this.BBCY = BBCY;
    }
}
