/*
 * Holds one set of numeric and boolean values as plain mutable fields, each read and written
 * through its own getter and setter with no checks, copying or derived values. Three doubles start
 * at fixed levels (LX at 0, HIGH100 at 100, HIGH80 at 80) and MAVOL1 starts as NaN. The other
 * doubles start at 0 and every boolean starts false, so a fresh instance already carries those
 * levels before any setter runs.
 */
package com.market.marketlibrary.chart.bean;

public class JSLDB_Data {
    private double LX = 0.0;
    private double HIGH100 = 100.0;
    private double HIGH80 = 80.0;
    private boolean WB1;
    private boolean WB2;
    private boolean WB3;
    private boolean WB4;
    private boolean WB5;
    private boolean WB6;
    private double VOLUME;
    /**
     * NaN until setMAVOL1 is called, so arithmetic on an unset value gives NaN and every
     * comparison with it is false. HHVC12 and LLVC12, by contrast, read 0 when unset.
     */
    private double MAVOL1 = Double. NaN;
    private double HHVC12;
    private double LLVC12;
    private boolean flagA8;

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

    public boolean isWB1() {
        return WB1;
    }

    public void setWB1(boolean WB1) {
        this.WB1 = WB1;
    }

    public boolean isWB2() {
        return WB2;
    }

    public void setWB2(boolean WB2) {
        this.WB2 = WB2;
    }

    public boolean isWB3() {
        return WB3;
    }

    public void setWB3(boolean WB3) {
        this.WB3 = WB3;
    }

    public boolean isWB4() {
        return WB4;
    }

    public void setWB4(boolean WB4) {
        this.WB4 = WB4;
    }

    public boolean isWB5() {
        return WB5;
    }

    public void setWB5(boolean WB5) {
        this.WB5 = WB5;
    }

    public boolean isWB6() {
        return WB6;
    }

    public void setWB6(boolean WB6) {
        this.WB6 = WB6;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public double getMAVOL1() {
        return MAVOL1;
    }

    public void setMAVOL1(double MAVOL1) {
        this.MAVOL1 = MAVOL1;
    }

    public double getHHVC12() {
        return HHVC12;
    }

    public void setHHVC12(double HHVC12) {
        this.HHVC12 = HHVC12;
    }

    public double getLLVC12() {
        return LLVC12;
    }

    public void setLLVC12(double LLVC12) {
        this.LLVC12 = LLVC12;
    }

    /**
     * The A8, A65, A66 and A88 accessors read and write fields prefixed with flag, so a rename
     * must change both the field and its isA/setA pair.
     */
    public boolean isA8() {
        return flagA8;
    }

    public void setA8(boolean flagA8) {
        this.flagA8 = flagA8;
    }

    public boolean isA65() {
        return flagA65;
    }

    public void setA65(boolean flagA65) {
        this.flagA65 = flagA65;
    }

    public boolean isA66() {
        return flagA66;
    }

    public void setA66(boolean flagA66) {
        this.flagA66 = flagA66;
    }

    /**
     * Declared after their accessors, which Java allows because field position inside a class does
     * not affect access from its methods.
     */
    private boolean flagA65;
    private boolean flagA66;

    public boolean isQST() {
        return QST;
    }

    public void setQST(boolean QST) {
        this.QST = QST;
    }

    private boolean QST;

    public boolean isA88() {
        return flagA88;
    }

    public void setA88(boolean flagA88) {
        this.flagA88 = flagA88;
    }

    private boolean flagA88;

    public boolean isJSLDB() {
        return JSLDB;
    }

    public void setJSLDB(boolean JSLDB) {
        this.JSLDB = JSLDB;
    }

    private boolean JSLDB;
}
