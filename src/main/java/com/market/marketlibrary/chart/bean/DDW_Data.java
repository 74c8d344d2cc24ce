/*
 * Stores a drawing switch, five threshold-like numbers with preset defaults, two VAR numbers, DN
 * and refDN, and six flags for one point. All of them are mutable fields behind plain getters and
 * setters. The class holds no logic. The constructor sets the preset numbers and turns drawing on.
 * Everything else starts at Java's zero or false.
 */
package com.market.marketlibrary.chart.bean;

public class DDW_Data {
    /**
     * DRAW is the only flag that starts true. The constructor sets it.
     */
    private boolean DRAW;

    /**
     * Starting from the constructor, BOTTOM, MIDDLE and TOP are in ascending order: 0.2, 1.75 and
     * 3.5. The setters do not keep that order, so a caller can break it.
     */
    private double BOTTOM;
    private double MIDDLE;
    private double TOP;
    private double JC;
    private double JC1;

    private double VAR2;
    private double VAR3;

    /**
     * DN and refDN are separate fields that both start at 0.0. refDN is written only through
     * setRefDN and is not derived from DN anywhere here.
     */
    private double DN;
    private double refDN;
    /**
     * The six flags VARA to VARF start false.
     */
    private boolean VARA;
    private boolean VARB;
    private boolean VARC;
    private boolean VARD;
    private boolean VARE;
    private boolean VARF;


    /**
     * The presets are BOTTOM 0.2, MIDDLE 1.75, TOP 3.5, JC 0.5 and JC1 3.2. The setters overwrite
     * them per instance, so a change made on one object does not reach others.
     */
    public DDW_Data() {
        BOTTOM = 0.2;
        MIDDLE = 1.75;
        TOP = 3.5;
        JC = 0.5;
        JC1 = 3.2;

        DRAW = true;
    }

    public double getBOTTOM() {
        return BOTTOM;
    }

    public void setBOTTOM(double BOTTOM) {
        this.BOTTOM = BOTTOM;
    }

    public double getMIDDLE() {
        return MIDDLE;
    }

    public void setMIDDLE(double MIDDLE) {
        this.MIDDLE = MIDDLE;
    }

    public double getTOP() {
        return TOP;
    }

    public void setTOP(double TOP) {
        this.TOP = TOP;
    }

    public double getJC() {
        return JC;
    }

    public void setJC(double JC) {
        this.JC = JC;
    }

    public double getJC1() {
        return JC1;
    }

    public void setJC1(double JC1) {
        this.JC1 = JC1;
    }

    public double getVAR2() {
        return VAR2;
    }

    public void setVAR2(double VAR2) {
        this.VAR2 = VAR2;
    }

    public double getVAR3() {
        return VAR3;
    }

    public void setVAR3(double VAR3) {
        this.VAR3 = VAR3;
    }

    public double getDN() {
        return DN;
    }

    public void setDN(double DN) {
        this.DN = DN;
    }

    public double getRefDN() {
        return refDN;
    }

    public void setRefDN(double refDN) {
        this.refDN = refDN;
    }

    public boolean isVARA() {
        return VARA;
    }

    public void setVARA(boolean VARA) {
        this.VARA = VARA;
    }

    /**
     * The DRAW accessors sit among the VAR flag accessors rather than next to the numeric fields.
     */
    public boolean isDRAW() {
        return DRAW;
    }

    public void setDRAW(boolean DRAW) {
        this.DRAW = DRAW;
    }

    public boolean isVARB() {
        return VARB;
    }

    public void setVARB(boolean VARB) {
        this.VARB = VARB;
    }

    public boolean isVARC() {
        return VARC;
    }

    public void setVARC(boolean VARC) {
        this.VARC = VARC;
    }

    public boolean isVARD() {
        return VARD;
    }

    public void setVARD(boolean VARD) {
        this.VARD = VARD;
    }

    public boolean isVARE() {
        return VARE;
    }

    public void setVARE(boolean VARE) {
        this.VARE = VARE;
    }

    public boolean isVARF() {
        return VARF;
    }

    public void setVARF(boolean VARF) {
        this.VARF = VARF;
    }
}
