/*
 * Stores a long list of per-point values, X1 to X31, along with a few flags and the qdjcx and qd
 * values, as mutable fields with one getter and one setter each. The class holds no logic. A
 * calculation elsewhere writes the fields in whatever order it needs and later code reads them
 * back. The only default that differs from Java's zero and false is X7, which the constructor sets
 * to NaN. Any code that reads X7 must allow for that unset state.
 */
package com.market.marketlibrary.chart.bean;

public class BDW_Data {
    /**
     * The doubles X1 to X31, other than X7, start at 0.0. A stored 0.0 looks the same as a value
     * never written, so callers have to keep track of which fields they have set.
     */
    private double X1;
    private double X2;
    private double X3;
    private double X4;
    private double X5;
    private double X6;
    private double X7;
    private double X8;
    private double X9;
    private double X10;
    private double X11;
    private double X12;
    private double X13;
    private double X14;
    /**
     * X15 and X23 are booleans mixed in among the numbered doubles. They start false, and their
     * accessors, isX15 and isX23, come after the double accessors.
     */
    private boolean X15;
    private double X16;
    private double X17;
    private double X18;
    private double X19;
    private double X20;
    private double X21;
    private double X22;
    private boolean X23;
    private double X24;
    private double X25;
    private double X26;
    private double X27;
    private double X28;
    private double X29;
    private double X30;
    private double X31;

    /**
     * VARA, VARB and VARC start false until a caller sets them.
     */
    private boolean VARA;
    private boolean VARB;
    private boolean VARC;

    /**
     * qdjcx starts at 0.0 and qd starts false. Their accessors are named getQdjcx, setQdjcx, isQd
     * and setQd.
     */
    private double qdjcx;

    private boolean qd;

    /**
     * Only X7 is marked unset. With NaN, both X7 > 0 and X7 < 0 are false, and X7 == X7 is false
     * as well, so checks must use Double.isNaN.
     */
    public BDW_Data() {
        X7 = Double.NaN;
    }

    public double getX1() {
        return X1;
    }

    /**
     * The parameter x1 differs from the field X1 only in the case of its first letter. Java names
     * are case-sensitive, so the plain assignment writes the field without needing this. The
     * setters below follow the same pattern.
     */
    public void setX1(double x1) {
        X1 = x1;
    }

    public double getX2() {
        return X2;
    }

    public void setX2(double x2) {
        X2 = x2;
    }

    public double getX3() {
        return X3;
    }

    public void setX3(double x3) {
        X3 = x3;
    }

    public double getX4() {
        return X4;
    }

    public void setX4(double x4) {
        X4 = x4;
    }

    public double getX5() {
        return X5;
    }

    public void setX5(double x5) {
        X5 = x5;
    }

    public double getX6() {
        return X6;
    }

    public void setX6(double x6) {
        X6 = x6;
    }

    public double getX7() {
        return X7;
    }

    /**
     * Writing a number here replaces the NaN that the constructor set. Writing Double.NaN puts X7
     * back into its unset state.
     */
    public void setX7(double x7) {
        X7 = x7;
    }

    public double getX8() {
        return X8;
    }

    public void setX8(double x8) {
        X8 = x8;
    }

    public double getX9() {
        return X9;
    }

    public void setX9(double x9) {
        X9 = x9;
    }

    public double getX10() {
        return X10;
    }

    public void setX10(double x10) {
        X10 = x10;
    }

    public double getX11() {
        return X11;
    }

    public void setX11(double x11) {
        X11 = x11;
    }

    public double getX12() {
        return X12;
    }

    public void setX12(double x12) {
        X12 = x12;
    }

    public double getX13() {
        return X13;
    }

    public void setX13(double x13) {
        X13 = x13;
    }

    public double getX14() {
        return X14;
    }

    public void setX14(double x14) {
        X14 = x14;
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

    public double getX18() {
        return X18;
    }

    public void setX18(double x18) {
        X18 = x18;
    }

    public double getX19() {
        return X19;
    }

    public void setX19(double x19) {
        X19 = x19;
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

    public double getX24() {
        return X24;
    }

    public void setX24(double x24) {
        X24 = x24;
    }

    public double getX25() {
        return X25;
    }

    public void setX25(double x25) {
        X25 = x25;
    }

    public double getX26() {
        return X26;
    }

    public void setX26(double x26) {
        X26 = x26;
    }

    public double getX27() {
        return X27;
    }

    public void setX27(double x27) {
        X27 = x27;
    }

    public double getX28() {
        return X28;
    }

    public void setX28(double x28) {
        X28 = x28;
    }

    public double getX29() {
        return X29;
    }

    public void setX29(double x29) {
        X29 = x29;
    }

    public double getX30() {
        return X30;
    }

    public void setX30(double x30) {
        X30 = x30;
    }

    public double getX31() {
        return X31;
    }

    public void setX31(double x31) {
        X31 = x31;
    }

    /**
     * The boolean accessors use the is prefix and are grouped after all the double accessors, out
     * of declaration order.
     */
    public boolean isX15() {
        return X15;
    }

    public void setX15(boolean x15) {
        X15 = x15;
    }

    public boolean isX23() {
        return X23;
    }

    public void setX23(boolean x23) {
        X23 = x23;
    }

    public double getQdjcx() {
        return qdjcx;
    }

    public void setQdjcx(double qdjcx) {
        this.qdjcx = qdjcx;
    }

    public boolean isQd() {
        return qd;
    }

    public void setQd(boolean qd) {
        this.qd = qd;
    }

    /**
     * The VARA, VARB and VARC accessors sit last in the class and only read or write the flag.
     */
    public boolean isVARA() {
        return VARA;
    }

    public void setVARA(boolean VARA) {
        this.VARA = VARA;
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
}
