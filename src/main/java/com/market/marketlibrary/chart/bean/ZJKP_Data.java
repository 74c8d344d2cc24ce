/*
 * Keeps one bar's values and condition flags for an indicator calculation. Some results start as
 * NaN and the rest start at 0.0 or false, so a reader can tell only the NaN fields apart from
 * values that were computed. The calculating code sets each field through its setter, and readers
 * use the matching getter or is method.
 */
package com.market.marketlibrary.chart.bean;

public class ZJKP_Data {

    private double VAR1;
    private double VAR2;

    private double KP;
    /**
     * WZKP, KSKP, YZKP, GDKP and the ZLCH field on the next line start as NaN, unlike KP and the
     * VAR values, which start at 0.0. A bar on which the calculation never assigns them stays NaN.
     * NaN fails every comparison and carries through arithmetic, so checking for a missing value
     * needs Double.isNaN.
     */
    private double WZKP=Double.NaN, KSKP=Double.NaN, YZKP=Double.NaN, GDKP=Double.NaN;
    private double ZLCH=Double.NaN;

    /**
     * A10 and VARA to VARD default to false, so a flag that was never evaluated reads the same as
     * one whose condition failed.
     */
    private boolean A10;
    /**
     * Stored with no range check. It starts at 0.0 rather than NaN, so an unset value cannot be
     * told apart from a real zero.
     */
    private double COST85;

    private boolean VARA;
    private boolean VARB;
    private boolean VARC;
    private boolean VARD;

    public double getVAR1() {
        return VAR1;
    }

    public void setVAR1(double VAR1) {
        this.VAR1=VAR1;
    }

    public double getVAR2() {
        return VAR2;
    }

    public void setVAR2(double VAR2) {
        this.VAR2=VAR2;
    }

    public double getKP() {
        return KP;
    }

    public void setKP(double KP) {
        this.KP=KP;
    }

    public double getWZKP() {
        return WZKP;
    }

    public void setWZKP(double WZKP) {
        this.WZKP=WZKP;
    }

    public double getKSKP() {
        return KSKP;
    }

    public void setKSKP(double KSKP) {
        this.KSKP=KSKP;
    }

    public double getYZKP() {
        return YZKP;
    }

    public void setYZKP(double YZKP) {
        this.YZKP=YZKP;
    }

    public double getGDKP() {
        return GDKP;
    }

    public void setGDKP(double GDKP) {
        this.GDKP=GDKP;
    }

    public double getZLCH() {
        return ZLCH;
    }

    public void setZLCH(double ZLCH) {
        this.ZLCH=ZLCH;
    }

    public boolean isA10() {
        return A10;
    }

    public void setA10(boolean A10) {
        this.A10=A10;
    }

    public double getCOST85() {
        return COST85;
    }

    public void setCOST85(double COST85) {
        this.COST85=COST85;
    }

    public boolean isVARA() {
        return VARA;
    }

    public void setVARA(boolean VARA) {
        this.VARA=VARA;
    }

    public boolean isVARB() {
        return VARB;
    }

    public void setVARB(boolean VARB) {
        this.VARB=VARB;
    }

    public boolean isVARC() {
        return VARC;
    }

    public void setVARC(boolean VARC) {
        this.VARC=VARC;
    }

    public boolean isVARD() {
        return VARD;
    }

    public void setVARD(boolean VARD) {
        this.VARD=VARD;
    }
}
