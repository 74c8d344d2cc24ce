/*
 * Stores one bar's intermediate numbers and four condition flags for an indicator calculation. It
 * includes the absolute one-bar changes in HIGH and LOW, a MAX and a SUM. Every field has only a
 * plain getter and setter. Each setter replaces the stored value without checking it or changing
 * any other field, so the calculating code must set every value it reads. Unset numbers read as
 * 0.0 and unset flags as false.
 */
package com.market.marketlibrary.chart.bean;

public class ZLZJ_Data {

    /**
     * T through F are independent numbers with no relation kept between them here, and each
     * defaults to 0.0.
     */
    private double T;
    private double HD;
    private double LD;
    private double MP;
    private double MM;
    private double PD;
    private double MD;
    private double D;
    private double F;
    /**
     * The setters for these two do not apply Math.abs themselves, so a negative value passed in is
     * kept as it is.
     */
    private double absHIGH;//判断ABS(HIGH-REF(HIGH,1))
    private double absLOW;//判断ABS(LOW-REF(LOW,1))
    /**
     * setSUM replaces the stored total rather than adding to it, so any accumulating has to happen
     * in the calling code.
     */
    private double MAX;
    private double SUM;
    /**
     * Kept apart from HD and LD; setting one pair never changes the other.
     */
    private double HD1;
    private double LD1;

    /**
     * A, B, DD and FF are plain flags that stay false until a setter changes them.
     */
    private boolean A;
    private boolean B;
    private boolean DD;
    private boolean FF;

    public double getT() {
        return T;
    }

    public void setT(double t) {
        T = t;
    }

    public double getHD() {
        return HD;
    }

    public void setHD(double HD) {
        this.HD = HD;
    }

    public double getLD() {
        return LD;
    }

    public void setLD(double LD) {
        this.LD = LD;
    }

    public double getMP() {
        return MP;
    }

    public void setMP(double MP) {
        this.MP = MP;
    }

    public double getMM() {
        return MM;
    }

    public void setMM(double MM) {
        this.MM = MM;
    }

    public double getPD() {
        return PD;
    }

    public void setPD(double PD) {
        this.PD = PD;
    }

    public double getMD() {
        return MD;
    }

    public void setMD(double MD) {
        this.MD = MD;
    }

    public double getD() {
        return D;
    }

    public void setD(double d) {
        D = d;
    }

    public double getF() {
        return F;
    }

    public void setF(double f) {
        F = f;
    }

    public double getAbsHIGH() {
        return absHIGH;
    }

    public void setAbsHIGH(double absHIGH) {
        this.absHIGH = absHIGH;
    }

    public double getAbsLOW() {
        return absLOW;
    }

    public void setAbsLOW(double absLOW) {
        this.absLOW = absLOW;
    }

    public double getMAX() {
        return MAX;
    }

    public void setMAX(double MAX) {
        this.MAX = MAX;
    }

    public double getSUM() {
        return SUM;
    }

    public void setSUM(double SUM) {
        this.SUM = SUM;
    }

    public double getHD1() {
        return HD1;
    }

    public void setHD1(double HD1) {
        this.HD1 = HD1;
    }

    public double getLD1() {
        return LD1;
    }

    public void setLD1(double LD1) {
        this.LD1 = LD1;
    }

    public boolean isA() {
        return A;
    }

    public void setA(boolean a) {
        A = a;
    }

    public boolean isB() {
        return B;
    }

    public void setB(boolean b) {
        B = b;
    }

    public boolean isDD() {
        return DD;
    }

    public void setDD(boolean DD) {
        this.DD = DD;
    }

    public boolean isFF() {
        return FF;
    }

    public void setFF(boolean FF) {
        this.FF = FF;
    }
}
