/*
 * Carries a per-point group of intermediate and final values under the AA, BB and BBGS names as
 * mutable fields with getters and setters and no logic. A calculation elsewhere writes these
 * fields and a reader fetches them. The constructor marks three values as unset with NaN and
 * leaves the rest at Java's zero and false defaults. A reader must tell "not yet set" apart from a
 * real zero.
 */
package com.market.marketlibrary.chart.bean;

public class BBGS_Data {
    private double AA1;
    private double AA2;
    private double AA3;
    /**
     * AA4, BB1 and BB3 are the only booleans here and start false. Their accessors are isAA4,
     * isBB1 and isBB3, not getters.
     */
    private boolean AA4;
    private double AA5;
    private double AA6;
    private double AA7;
    private double AA8;
    private double AA9;
    private double BBGS;
    /**
     * BB1_SUM and BB3_SUM are doubles that sit beside the boolean fields BB1 and BB3. Both sums
     * start at 0.0 because the constructor does not set them.
     */
    private double BB1_SUM;
    private double BB3_SUM;
    private double BB2;
    private double BB4;
    private double BB5;
    private double BB6;
    private double BB7;
    private boolean BB1;
    private boolean BB3;

    /**
     * Only AA2, AA6 and BBGS start as NaN. Every other double starts at 0.0. NaN spreads through
     * arithmetic: if AA2 is still unset, AA2 + 5 gives NaN, not 5. Any value built from these
     * three stays NaN until they are set.
     */
    public BBGS_Data() {
        AA2 = Double.NaN;
        AA6 = Double.NaN;
        BBGS = Double.NaN;
    }

    public double getAA1() {
        return AA1;
    }

    public void setAA1(double AA1) {
        this.AA1 = AA1;
    }

    public double getAA2() {
        return AA2;
    }

    public void setAA2(double AA2) {
        this.AA2 = AA2;
    }

    public double getAA3() {
        return AA3;
    }

    public void setAA3(double AA3) {
        this.AA3 = AA3;
    }

    public double getAA5() {
        return AA5;
    }

    public void setAA5(double AA5) {
        this.AA5 = AA5;
    }

    public double getAA6() {
        return AA6;
    }

    public void setAA6(double AA6) {
        this.AA6 = AA6;
    }

    public double getAA7() {
        return AA7;
    }

    public void setAA7(double AA7) {
        this.AA7 = AA7;
    }

    public double getAA8() {
        return AA8;
    }

    public void setAA8(double AA8) {
        this.AA8 = AA8;
    }

    public double getAA9() {
        return AA9;
    }

    public void setAA9(double AA9) {
        this.AA9 = AA9;
    }

    public double getBB2() {
        return BB2;
    }

    public void setBB2(double BB2) {
        this.BB2 = BB2;
    }

    public double getBB4() {
        return BB4;
    }

    public void setBB4(double BB4) {
        this.BB4 = BB4;
    }

    public double getBB5() {
        return BB5;
    }

    public void setBB5(double BB5) {
        this.BB5 = BB5;
    }

    public double getBB6() {
        return BB6;
    }

    public void setBB6(double BB6) {
        this.BB6 = BB6;
    }

    public double getBB7() {
        return BB7;
    }

    public void setBB7(double BB7) {
        this.BB7 = BB7;
    }

    public boolean isAA4() {
        return AA4;
    }

    public void setAA4(boolean AA4) {
        this.AA4 = AA4;
    }

    public boolean isBB1() {
        return BB1;
    }

    public void setBB1(boolean BB1) {
        this.BB1 = BB1;
    }

    public boolean isBB3() {
        return BB3;
    }

    public void setBB3(boolean BB3) {
        this.BB3 = BB3;
    }

    /**
     * BBGS's getter and setter come after the boolean accessors rather than in declaration order.
     * They behave the same as the others.
     */
    public double getBBGS() {
        return BBGS;
    }

    public void setBBGS(double BBGS) {
        this.BBGS = BBGS;
    }

    public double getBB1_SUM() {
        return BB1_SUM;
    }

    public void setBB1_SUM(double BB1_SUM) {
        this.BB1_SUM = BB1_SUM;
    }

    public double getBB3_SUM() {
        return BB3_SUM;
    }

    public void setBB3_SUM(double BB3_SUM) {
        this.BB3_SUM = BB3_SUM;
    }
}
