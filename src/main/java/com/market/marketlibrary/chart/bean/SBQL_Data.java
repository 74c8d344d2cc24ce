/*
 * Holds three preset levels, six XA doubles, seven XA booleans and an SBQL flag as plain fields.
 * Each has one getter and one setter, with no validation or derived values.
 */
package com.market.marketlibrary.chart.bean;

public class SBQL_Data {
    /**
     * Preset to 0, 100 and 80, so a fresh instance already has these three levels before any
     * setter runs.
     */
    private double LX = 0.0;
    private double HIGH100 = 100.0;
    private double HIGH80 = 80.0;
    /**
     * XA1 to XA6 start as NaN rather than 0, so an unset one propagates NaN through arithmetic and
     * fails every comparison. Double.isNaN tells an unset value apart from a real 0 result.
     */
    private double XA1 = Double. NaN;
    private double XA2 = Double. NaN;
    private double XA3 = Double. NaN;
    private double XA4 = Double. NaN;
    private double XA5 = Double. NaN;
    private double XA6 = Double. NaN;
    /**
     * XA7 to XA13 and SBQL start false, Java's default, so an instance nobody filled reports every
     * flag as off.
     */
    private boolean XA7;
    private boolean XA8;
    private boolean XA9;
    private boolean XA10;
    private boolean XA11;
    private boolean XA12;
    private boolean XA13;
    private boolean SBQL;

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

    public double getXA1() {
        return XA1;
    }

    public void setXA1(double XA1) {
        this.XA1 = XA1;
    }

    public double getXA2() {
        return XA2;
    }

    public void setXA2(double XA2) {
        this.XA2 = XA2;
    }

    public double getXA3() {
        return XA3;
    }

    public void setXA3(double XA3) {
        this.XA3 = XA3;
    }

    public double getXA4() {
        return XA4;
    }

    public void setXA4(double XA4) {
        this.XA4 = XA4;
    }

    public double getXA5() {
        return XA5;
    }

    public void setXA5(double XA5) {
        this.XA5 = XA5;
    }

    public double getXA6() {
        return XA6;
    }

    public void setXA6(double XA6) {
        this.XA6 = XA6;
    }

    public boolean isXA7() {
        return XA7;
    }

    public void setXA7(boolean XA7) {
        this.XA7 = XA7;
    }

    public boolean isXA8() {
        return XA8;
    }

    public void setXA8(boolean XA8) {
        this.XA8 = XA8;
    }

    public boolean isXA9() {
        return XA9;
    }

    public void setXA9(boolean XA9) {
        this.XA9 = XA9;
    }

    public boolean isXA10() {
        return XA10;
    }

    public void setXA10(boolean XA10) {
        this.XA10 = XA10;
    }

    public boolean isXA11() {
        return XA11;
    }

    public void setXA11(boolean XA11) {
        this.XA11 = XA11;
    }

    public boolean isXA12() {
        return XA12;
    }

    public void setXA12(boolean XA12) {
        this.XA12 = XA12;
    }

    public boolean isXA13() {
        return XA13;
    }

    public void setXA13(boolean XA13) {
        this.XA13 = XA13;
    }

    /**
     * Read and written the same way as the XA flags. The class does not combine XA7 to XA13 into
     * it, so whatever fills the instance must set it explicitly.
     */
    public boolean isSBQL() {
        return SBQL;
    }

    public void setSBQL(boolean SBQL) {
        this.SBQL = SBQL;
    }
}
