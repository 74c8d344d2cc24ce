/*
 * Holds a block of named doubles and booleans, each with a getter and setter that store exactly
 * what is passed. Fields start at 0 or false except LX, HIGH100, HIGH80, X21 and X22, which carry
 * preset values. Readers get those preset numbers until a setter overrides them.
 */
package com.market.marketlibrary.chart.bean;

public class PLXS_Data {
    /**
     * LX, HIGH100 and HIGH80 start at 0, 100 and 80, the same three presets used by JSLDB_Data,
     * PZLD_Data and SBQL_Data.
     */
    private double LX = 0.0;
    private double HIGH100 = 100.0;
    private double HIGH80 = 80.0;
    private double X13;
    private double X14;
    private double X15;
    private double X16;
    private double X17;
    private boolean X18;
    private boolean X19;
    private double X20;
    /**
     * X21 and X22 are the only X fields with non-zero defaults, 45 and 20. X13 to X17 and X20
     * start at 0, and X18, X19, X23 and X24 start false.
     */
    private double X21 = 45.0;
    private double X22 = 20.0;
    private boolean X23;
    private boolean X24;
    private boolean PLXS;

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

    public double getX13() {
        return X13;
    }

    public void setX13(double X13) {
        this.X13 = X13;
    }

    public double getX14() {
        return X14;
    }

    public void setX14(double X14) {
        this.X14 = X14;
    }

    public double getX15() {
        return X15;
    }

    public void setX15(double X15) {
        this.X15 = X15;
    }

    public double getX16() {
        return X16;
    }

    public void setX16(double X16) {
        this.X16 = X16;
    }

    public double getX17() {
        return X17;
    }

    public void setX17(double X17) {
        this.X17 = X17;
    }

    public boolean isX18() {
        return X18;
    }

    public void setX18(boolean X18) {
        this.X18 = X18;
    }

    public boolean isX19() {
        return X19;
    }

    public void setX19(boolean X19) {
        this.X19 = X19;
    }

    public double getX20() {
        return X20;
    }

    public void setX20(double X20) {
        this.X20 = X20;
    }

    public double getX21() {
        return X21;
    }

    public void setX21(double X21) {
        this.X21 = X21;
    }

    public double getX22() {
        return X22;
    }

    public void setX22(double X22) {
        this.X22 = X22;
    }

    public boolean isX23() {
        return X23;
    }

    public void setX23(boolean X23) {
        this.X23 = X23;
    }

    public boolean isX24() {
        return X24;
    }

    public void setX24(boolean X24) {
        this.X24 = X24;
    }

    public boolean isPLXS() {
        return PLXS;
    }

    public void setPLXS(boolean PLXS) {
        this.PLXS = PLXS;
    }
}
