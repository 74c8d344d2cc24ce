/*
 * Holds another record of chart values as a mutable bean with paired getters and setters and no
 * logic of its own; callers fill the fields one at a time and read them back. Starting values
 * differ by field: LX is 0, the four HIGH fields and X21 and X22 carry preset numbers, MA20, MA40,
 * MA60, CPX and SSQS start as NaN, and the rest default to 0.0 or false.
 */
package com.market.marketlibrary.chart.bean;

public class SXT_Data {
    /**
     * LX is set explicitly to 0, the same value a double gets by default, so getLX on a new object
     * returns 0.0.
     */
    private double LX = 0;
    /**
     * Preset levels stored per instance; after setHIGH58(50) only this object returns 50, and its
     * getter no longer matches the number in the field name.
     */
    private double HIGH100 = 100;
    private double HIGH80 = 80;
    private double HIGH60 = 60;
    private double HIGH58 = 58;
    private double X13;
    private double X14;
    private double X15;
    private double X16;
    private double X17;
    private boolean X18;
    private boolean X19;
    private double X20;
    /**
     * X21 and X22 start at 45 and 20 instead of 0.0, so getX21 and getX22 return those numbers on
     * a fresh object while the other X doubles return 0.0.
     */
    private double X21 = 45;
    private double X22 = 20;
    private boolean X23;
    private boolean X24;
    private boolean PLXS;
    private boolean LS;
    private boolean FSB;
    /**
     * NaN marks these as unset; every comparison against NaN is false, so callers need
     * Double.isNaN before drawing or comparing them.
     */
    private double MA20 = Double.NaN;
    private double MA40 = Double.NaN;
    private double MA60 = Double.NaN;
    private boolean AAA;
    private boolean BBB;
    private boolean CCC;
    private boolean CSFR;
    private boolean BBCY;
    private double CPX = Double.NaN;
    private double SSQS = Double.NaN;
    private boolean PZLD;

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

    public double getHIGH60() {
        return HIGH60;
    }

    public void setHIGH60(double HIGH60) {
        this.HIGH60 = HIGH60;
    }

    public double getHIGH58() {
        return HIGH58;
    }

    public void setHIGH58(double HIGH58) {
        this.HIGH58 = HIGH58;
    }

    public double getX13() {
        return X13;
    }

    /**
     * Parameter x13 differs from the field only in case, which is why the bare assignment reaches
     * X13; the other X setters rely on the same thing.
     */
    public void setX13(double x13) {
        X13 = x13;
    }

    public double getX14() {
        return X14;
    }

    public void setX14(double x14) {
        X14 = x14;
    }

    public double getX15() {
        return X15;
    }

    public void setX15(double x15) {
        X15 = x15;
    }

    public double getX16() {
        return X16;
    }

    public void setX16(double x16) {
        X16 = x16;
    }

    public double getX17() {
        return X17;
    }

    public void setX17(double x17) {
        X17 = x17;
    }

    public double getX20() {
        return X20;
    }

    public void setX20(double x20) {
        X20 = x20;
    }

    public double getX21() {
        return X21;
    }

    public void setX21(double x21) {
        X21 = x21;
    }

    public double getX22() {
        return X22;
    }

    public void setX22(double x22) {
        X22 = x22;
    }

    public boolean isX18() {
        return X18;
    }

    public void setX18(boolean x18) {
        X18 = x18;
    }

    public boolean isX19() {
        return X19;
    }

    public void setX19(boolean x19) {
        X19 = x19;
    }

    public boolean isX23() {
        return X23;
    }

    public void setX23(boolean x23) {
        X23 = x23;
    }

    public boolean isX24() {
        return X24;
    }

    public void setX24(boolean x24) {
        X24 = x24;
    }

    public boolean isPLXS() {
        return PLXS;
    }

    /**
     * When parameter and field share a name, as here, the this. prefix is required for the value
     * to land in the field.
     */
    public void setPLXS(boolean PLXS) {
        this.PLXS = PLXS;
    }

    public boolean isLS() {
        return LS;
    }

    public void setLS(boolean LS) {
        this.LS = LS;
    }

    public boolean isFSB() {
        return FSB;
    }

    public void setFSB(boolean FSB) {
        this.FSB = FSB;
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

    public double getCPX() {
        return CPX;
    }

    public void setCPX(double CPX) {
        this.CPX = CPX;
    }

    public double getSSQS() {
        return SSQS;
    }

    public void setSSQS(double SSQS) {
        this.SSQS = SSQS;
    }

    public boolean isPZLD() {
        return PZLD;
    }

    public void setPZLD(boolean PZLD) {
        this.PZLD = PZLD;
    }
}
