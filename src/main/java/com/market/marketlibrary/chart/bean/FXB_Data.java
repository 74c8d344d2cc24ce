/*
 * Holds per-point numbers, EXP12, EXP50, MB, STD20, OB, OS, LZ and ZQQSX, as mutable doubles
 * behind getters and setters, with no logic. The constructor marks STD20, OB and OS unset with
 * NaN. The rest start at 0.0.
 */
package com.market.marketlibrary.chart.bean;

public class FXB_Data {
    /**
     * EXP12, EXP50, MB and ZQQSX are not set by the constructor and start at 0.0.
     */
    private double EXP12;
    private double EXP50;
    private double MB;
    private double STD20;
    private double OB;
    private double OS;
    private double LZ;

    private double ZQQSX;

    /**
     * Setting LZ to 0 repeats the Java default. STD20, OB and OS start as NaN, so comparisons with
     * them are false until they are set.
     */
    public FXB_Data() {
        LZ = 0;
        STD20 = Double.NaN;
        OB = Double.NaN;
        OS = Double.NaN;
    }

    public double getEXP12() {
        return EXP12;
    }

    public void setEXP12(double EXP12) {
        this.EXP12 = EXP12;
    }

    public double getEXP50() {
        return EXP50;
    }

    public void setEXP50(double EXP50) {
        this.EXP50 = EXP50;
    }

    public double getMB() {
        return MB;
    }

    public void setMB(double MB) {
        this.MB = MB;
    }

    public double getLZ() {
        return LZ;
    }

    public void setLZ(double LZ) {
        this.LZ = LZ;
    }

    public double getZQQSX() {
        return ZQQSX;
    }

    public void setZQQSX(double ZQQSX) {
        this.ZQQSX = ZQQSX;
    }

    public double getOB() {
        return OB;
    }

    public void setOB(double OB) {
        this.OB = OB;
    }

    public double getOS() {
        return OS;
    }

    public void setOS(double OS) {
        this.OS = OS;
    }

    public double getSTD20() {
        return STD20;
    }

    public void setSTD20(double STD20) {
        this.STD20 = STD20;
    }
}
