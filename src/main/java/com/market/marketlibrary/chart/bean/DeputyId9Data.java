/*
 * Holds nine per-point numbers, MID, NIU, MX and A to K without C, D, G, H or I, as mutable
 * doubles with getters and setters. The class holds no logic. The constructor marks every value
 * except MID as unset with NaN, so readers must check Double.isNaN before comparing.
 */
package com.market.marketlibrary.chart.bean;

public class DeputyId9Data {
    /**
     * MID is the only field left at 0.0 by the constructor. All the others start as NaN.
     */
    private double MID;
    private double NIU;
    private double MX;
    private double A;
    private double B;
    private double E;
    private double F;
    private double J;
    private double K;

    /**
     * All eight fields set here start as NaN. A sum such as A + B stays NaN until both have been
     * set through their setters.
     */
    public DeputyId9Data() {
        this.NIU = Double.NaN;
        this.MX = Double.NaN;
        this.A = Double.NaN;
        this.B = Double.NaN;
        this.E = Double.NaN;
        this.F = Double.NaN;
        this.J = Double.NaN;
        this.K = Double.NaN;
    }

    public double getMID() {
        return MID;
    }

    public void setMID(double MID) {
        this.MID = MID;
    }

    public double getNIU() {
        return NIU;
    }

    public void setNIU(double NIU) {
        this.NIU = NIU;
    }

    public double getMX() {
        return MX;
    }

    public void setMX(double MX) {
        this.MX = MX;
    }

    public double getA() {
        return A;
    }

    /**
     * The parameter a and the field A differ only in case. Java names are case-sensitive, so this
     * assignment writes the field. The B to K setters below work the same way.
     */
    public void setA(double a) {
        A = a;
    }

    public double getB() {
        return B;
    }

    public void setB(double b) {
        B = b;
    }

    public double getE() {
        return E;
    }

    public void setE(double e) {
        E = e;
    }

    public double getF() {
        return F;
    }

    public void setF(double f) {
        F = f;
    }

    public double getJ() {
        return J;
    }

    public void setJ(double j) {
        J = j;
    }

    public double getK() {
        return K;
    }

    public void setK(double k) {
        K = k;
    }
}
