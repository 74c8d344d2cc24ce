/*
 * Holds one record of double values and boolean flags for the chart code as a mutable bean, with
 * no computation or validation of its own. Other code fills the fields one at a time through the
 * setters and reads them back through the getters (is-prefixed for booleans), so there is no
 * required call order. A field that is never set keeps its initial value. Those initial values
 * differ by group: most doubles start at 0.0 and booleans at false, the HIGH fields start at the
 * number in their own name, and MA3 through BBI start at NaN.
 */
package com.market.marketlibrary.chart.bean;

/**
 * There is no explicit constructor, so the default no-argument one is used and the field
 * initializers below supply the starting values. equals and hashCode are not overridden, so two
 * instances holding identical values still compare unequal under equals.
 */
public class SQSM_Data {
    /**
     * Boolean fields such as this one start false until their setter runs, so a fresh object
     * reports every flag as unset; a reader cannot tell a flag computed as false from one never
     * computed.
     */
    private boolean GZ;
    /**
     * Doubles declared without an initializer start at 0.0, so a getter on an unfilled object
     * returns 0.0 rather than NaN; only the fields given Double.NaN further down can signal that
     * nothing was stored.
     */
    private double ZZSC1;
    private double K;
    private boolean A1;
    private boolean A2;
    private double D;
    private double LC;
    private boolean A3;
    private double ZZSC;
    private double CBA1;
    private double CBA2;
    private double ZBYD1;
    private double ZBYD2;
    private boolean A4;
    private boolean A5;
    private double MTM;
    private double MMS;
    private double MMM;
    private boolean A6;
    private double MAV;
    private double SK;
    private double SD;
    private double DIFF;
    private double DEA;
    private double KFZL;
    private double DFZL;
    private boolean A7;
    /**
     * MA11 and MA22 have no initializer, so unlike MA3 through MA55 further down they start at 0.0
     * instead of NaN.
     */
    private double MA11;
    private double MA22;
    private boolean A8;
    private double XYZ2;
    private double XYZ3;
    private double XYZ4;
    private double XYZ5;
    private double ZL;
    private double SH;
    private boolean A9;
    private boolean A10;
    /**
     * A10_ is a field separate from A10, with its own isA10_ and setA10_ accessors that keep the
     * underscore; setting one leaves the other unchanged.
     */
    private boolean A10_;
    private boolean A11;
    private double ABC1;
    private double ABC2;
    private boolean ABC3;
    private boolean ABC4;
    private double ABC5;
    private double ABC6;
    private double ABC7;
    private double ABC8;
    private double ABC9;
    private double ABC10;
    private boolean ABC11;
    private boolean ABC12;
    private boolean ABC13;
    private boolean ABC14;
    private boolean ABC15;
    private boolean ABC16;
    private boolean ABC17;
    private boolean ABC18;
    private boolean ABC19;
    private boolean ABC20;
    private boolean ABC21;
    private double ABC22;
    private double ABC23;
    private boolean ABC24;
    private boolean ABC25;
    private boolean ABC27;
    private boolean ABC28;
    /**
     * The HIGH fields are per-instance, neither final nor static, preset to the number in their
     * own name and running down from 100 to 5. After setHIGH75(70) on one object, its getHIGH75
     * returns 70 while a newly created instance still returns 75.
     */
    private double HIGH100 = 100;
    private double HIGH80 = 80;
    private double HIGH75 = 75;
    private double HIGH68 = 68;
    private double HIGH63 = 63;
    private double HIGH61 = 61;
    private double HIGH56 = 56;
    private double HIGH54 = 54;
    private double HIGH49 = 49;
    private double HIGH48 = 48;
    private double HIGH43 = 43;
    private double HIGH42 = 42;
    private double HIGH37 = 37;
    private double HIGH35 = 35;
    private double HIGH30 = 30;
    private double HIGH25 = 25;
    private double HIGH20 = 20;
    private double HIGH15 = 15;
    private double HIGH10 = 10;
    private double HIGH5 = 5;

    /**
     * These three pairs, numbered 8, 13 and 34, have no initializer and read 0.0 until set, so 0.0
     * here can mean either unset or computed.
     */
    private double llvL8;
    private double hhvH8;
    private double llvL13;
    private double hhvH13;
    private double llvL34;
    private double hhvH34;

    /**
     * Stored as a double, so setCOUNT(3) keeps 3.0 and a caller casting back with (int) truncates
     * toward zero, turning 2.9 into 2.
     */
    private double COUNT;          //次数
    /**
     * MA3 through BBI start as Double.NaN so a reader can see that nothing was stored. Any
     * comparison with NaN is false (NaN > 5 and NaN < 5 both yield false) and arithmetic with it
     * gives NaN, so callers need Double.isNaN before comparing or summing these values.
     */
    private double MA3 = Double.NaN;
    private double MA5 = Double.NaN;
    private double MA6 = Double.NaN;
    private double MA10 = Double.NaN;
    private double MA12 = Double.NaN;
    private double MA24 = Double.NaN;
    private double MA55 = Double.NaN;
    private double MA5VOL = Double.NaN;
    private double BBI = Double.NaN;

    /**
     * Getters here return the stored field directly and setters overwrite it with no range check;
     * NaN, infinities and negative numbers are accepted as given.
     */
    public double getHIGH100() {
        return HIGH100;
    }

    /**
     * A HIGH value changed through its setter stays changed for this instance; the initializer
     * value is not restored.
     */
    public void setHIGH100(double HIGH100) {
        this.HIGH100 = HIGH100;
    }

    public double getHIGH80() {
        return HIGH80;
    }

    public void setHIGH80(double HIGH80) {
        this.HIGH80 = HIGH80;
    }

    public double getHIGH75() {
        return HIGH75;
    }

    public void setHIGH75(double HIGH75) {
        this.HIGH75 = HIGH75;
    }

    public double getHIGH68() {
        return HIGH68;
    }

    public void setHIGH68(double HIGH68) {
        this.HIGH68 = HIGH68;
    }

    public double getHIGH63() {
        return HIGH63;
    }

    public void setHIGH63(double HIGH63) {
        this.HIGH63 = HIGH63;
    }

    public double getHIGH61() {
        return HIGH61;
    }

    public void setHIGH61(double HIGH61) {
        this.HIGH61 = HIGH61;
    }

    public double getHIGH56() {
        return HIGH56;
    }

    public void setHIGH56(double HIGH56) {
        this.HIGH56 = HIGH56;
    }

    public double getHIGH54() {
        return HIGH54;
    }

    public void setHIGH54(double HIGH54) {
        this.HIGH54 = HIGH54;
    }

    public double getHIGH49() {
        return HIGH49;
    }

    public void setHIGH49(double HIGH49) {
        this.HIGH49 = HIGH49;
    }

    public double getHIGH48() {
        return HIGH48;
    }

    public void setHIGH48(double HIGH48) {
        this.HIGH48 = HIGH48;
    }

    public double getHIGH43() {
        return HIGH43;
    }

    public void setHIGH43(double HIGH43) {
        this.HIGH43 = HIGH43;
    }

    public double getHIGH42() {
        return HIGH42;
    }

    public void setHIGH42(double HIGH42) {
        this.HIGH42 = HIGH42;
    }

    public double getHIGH37() {
        return HIGH37;
    }

    public void setHIGH37(double HIGH37) {
        this.HIGH37 = HIGH37;
    }

    public double getHIGH35() {
        return HIGH35;
    }

    public void setHIGH35(double HIGH35) {
        this.HIGH35 = HIGH35;
    }

    public double getHIGH30() {
        return HIGH30;
    }

    public void setHIGH30(double HIGH30) {
        this.HIGH30 = HIGH30;
    }

    public double getHIGH25() {
        return HIGH25;
    }

    public void setHIGH25(double HIGH25) {
        this.HIGH25 = HIGH25;
    }

    public double getHIGH20() {
        return HIGH20;
    }

    public void setHIGH20(double HIGH20) {
        this.HIGH20 = HIGH20;
    }

    public double getHIGH15() {
        return HIGH15;
    }

    public void setHIGH15(double HIGH15) {
        this.HIGH15 = HIGH15;
    }

    public double getHIGH10() {
        return HIGH10;
    }

    public void setHIGH10(double HIGH10) {
        this.HIGH10 = HIGH10;
    }

    public double getHIGH5() {
        return HIGH5;
    }

    public void setHIGH5(double HIGH5) {
        this.HIGH5 = HIGH5;
    }

    /**
     * The lower-camel-case llv and hhv fields follow the JavaBeans accessor form, so llvL8 is
     * exposed as getLlvL8 and setLlvL8.
     */
    public double getLlvL8() {
        return llvL8;
    }

    public void setLlvL8(double llvL8) {
        this.llvL8 = llvL8;
    }

    public double getHhvH8() {
        return hhvH8;
    }

    public void setHhvH8(double hhvH8) {
        this.hhvH8 = hhvH8;
    }

    public double getLlvL13() {
        return llvL13;
    }

    public void setLlvL13(double llvL13) {
        this.llvL13 = llvL13;
    }

    public double getHhvH13() {
        return hhvH13;
    }

    public void setHhvH13(double hhvH13) {
        this.hhvH13 = hhvH13;
    }

    public double getLlvL34() {
        return llvL34;
    }

    public void setLlvL34(double llvL34) {
        this.llvL34 = llvL34;
    }

    public double getHhvH34() {
        return hhvH34;
    }

    public void setHhvH34(double hhvH34) {
        this.hhvH34 = hhvH34;
    }

    /**
     * Returns NaN until setMA3 has been called, because of the field initializer; the same holds
     * for the other NaN-initialized averages and BBI.
     */
    public double getMA3() {
        return MA3;
    }

    public void setMA3(double MA3) {
        this.MA3 = MA3;
    }

    public double getMA5() {
        return MA5;
    }

    public void setMA5(double MA5) {
        this.MA5 = MA5;
    }

    public double getMA6() {
        return MA6;
    }

    public void setMA6(double MA6) {
        this.MA6 = MA6;
    }

    public double getMA10() {
        return MA10;
    }

    public void setMA10(double MA10) {
        this.MA10 = MA10;
    }

    public double getMA12() {
        return MA12;
    }

    public void setMA12(double MA12) {
        this.MA12 = MA12;
    }

    public double getMA24() {
        return MA24;
    }

    public void setMA24(double MA24) {
        this.MA24 = MA24;
    }

    public double getMA55() {
        return MA55;
    }

    public void setMA55(double MA55) {
        this.MA55 = MA55;
    }

    public double getMA5VOL() {
        return MA5VOL;
    }

    public void setMA5VOL(double MA5VOL) {
        this.MA5VOL = MA5VOL;
    }

    /**
     * DIFF and DEA start at 0.0, so reading them before they are set yields a real-looking zero
     * rather than NaN.
     */
    public double getDIFF() {
        return DIFF;
    }

    public void setDIFF(double DIFF) {
        this.DIFF = DIFF;
    }

    public double getDEA() {
        return DEA;
    }

    public void setDEA(double DEA) {
        this.DEA = DEA;
    }

    public boolean isA1() {
        return A1;
    }

    /**
     * The parameter is lowercase a1, so the bare assignment reaches the field A1; renaming the
     * parameter to A1 would turn this into a self-assignment and leave the field unchanged. The
     * same applies to setK, setD and the other setters whose parameter differs from the field only
     * in case.
     */
    public void setA1(boolean a1) {
        A1 = a1;
    }

    public double getZZSC1() {
        return ZZSC1;
    }

    public void setZZSC1(double ZZSC1) {
        this.ZZSC1 = ZZSC1;
    }

    public double getK() {
        return K;
    }

    public void setK(double k) {
        K = k;
    }

    public double getD() {
        return D;
    }

    public void setD(double d) {
        D = d;
    }

    public boolean isA2() {
        return A2;
    }

    public void setA2(boolean a2) {
        A2 = a2;
    }

    public double getLC() {
        return LC;
    }

    public void setLC(double LC) {
        this.LC = LC;
    }

    public double getCBA1() {
        return CBA1;
    }

    /**
     * Here the parameter has the same name as the field, so the this. prefix is what directs the
     * value into the field; without it the parameter would be assigned to itself.
     */
    public void setCBA1(double CBA1) {
        this.CBA1 = CBA1;
    }

    public double getCBA2() {
        return CBA2;
    }

    public void setCBA2(double CBA2) {
        this.CBA2 = CBA2;
    }

    public boolean isA3() {
        return A3;
    }

    public void setA3(boolean a3) {
        A3 = a3;
    }

    public double getZZSC() {
        return ZZSC;
    }

    public void setZZSC(double ZZSC) {
        this.ZZSC = ZZSC;
    }

    public double getZBYD1() {
        return ZBYD1;
    }

    public void setZBYD1(double ZBYD1) {
        this.ZBYD1 = ZBYD1;
    }

    public double getZBYD2() {
        return ZBYD2;
    }

    public void setZBYD2(double ZBYD2) {
        this.ZBYD2 = ZBYD2;
    }

    public boolean isA4() {
        return A4;
    }

    public void setA4(boolean a4) {
        A4 = a4;
    }

    /**
     * Returns NaN on an object whose setBBI was never called.
     */
    public double getBBI() {
        return BBI;
    }

    public void setBBI(double BBI) {
        this.BBI = BBI;
    }

    public boolean isA5() {
        return A5;
    }

    public void setA5(boolean a5) {
        A5 = a5;
    }

    public double getMTM() {
        return MTM;
    }

    public void setMTM(double MTM) {
        this.MTM = MTM;
    }

    public double getMMS() {
        return MMS;
    }

    public void setMMS(double MMS) {
        this.MMS = MMS;
    }

    public double getMMM() {
        return MMM;
    }

    public void setMMM(double MMM) {
        this.MMM = MMM;
    }

    public boolean isA6() {
        return A6;
    }

    public void setA6(boolean a6) {
        A6 = a6;
    }

    public double getMAV() {
        return MAV;
    }

    public void setMAV(double MAV) {
        this.MAV = MAV;
    }

    public double getSK() {
        return SK;
    }

    public void setSK(double SK) {
        this.SK = SK;
    }

    public double getSD() {
        return SD;
    }

    public void setSD(double SD) {
        this.SD = SD;
    }

    public double getKFZL() {
        return KFZL;
    }

    public void setKFZL(double KFZL) {
        this.KFZL = KFZL;
    }

    public double getDFZL() {
        return DFZL;
    }

    public void setDFZL(double DFZL) {
        this.DFZL = DFZL;
    }

    public boolean isA7() {
        return A7;
    }

    public void setA7(boolean a7) {
        A7 = a7;
    }

    public double getMA11() {
        return MA11;
    }

    public void setMA11(double MA11) {
        this.MA11 = MA11;
    }

    public double getMA22() {
        return MA22;
    }

    public void setMA22(double MA22) {
        this.MA22 = MA22;
    }

    public boolean isA8() {
        return A8;
    }

    public void setA8(boolean a8) {
        A8 = a8;
    }

    public double getXYZ2() {
        return XYZ2;
    }

    /**
     * Written on one line but behaves like the other setters, overwriting XYZ2 with the argument.
     */
    public void setXYZ2(double XYZ2) { this.XYZ2 = XYZ2;}

    public double getXYZ3() {
        return XYZ3;
    }

    public void setXYZ3(double XYZ3) {
        this.XYZ3 = XYZ3;
    }

    public double getXYZ4() {
        return XYZ4;
    }

    public void setXYZ4(double XYZ4) { this.XYZ4 = XYZ4;}

    public double getXYZ5() {
        return XYZ5;
    }

    public void setXYZ5(double XYZ5) {
        this.XYZ5 = XYZ5;
    }

    public double getZL() {
        return ZL;
    }

    public void setZL(double ZL) {
        this.ZL = ZL;
    }

    public double getSH() {
        return SH;
    }

    public void setSH(double SH) {
        this.SH = SH;
    }

    public boolean isA9() {
        return A9;
    }

    public void setA9(boolean a9) {
        A9 = a9;
    }

    public boolean isA10() {
        return A10;
    }

    public void setA10(boolean a10) {
        A10 = a10;
    }

    public boolean isA10_() {
        return A10_;
    }

    public void setA10_(boolean a10_) {
        A10_ = a10_;
    }

    public boolean isA11() {
        return A11;
    }

    public void setA11(boolean a11) {
        A11 = a11;
    }

    public double getABC1() {
        return ABC1;
    }

    public void setABC1(double ABC1) {
        this.ABC1 = ABC1;
    }

    public double getABC2() {
        return ABC2;
    }

    public void setABC2(double ABC2) {
        this.ABC2 = ABC2;
    }

    public double getABC5() {
        return ABC5;
    }

    public void setABC5(double ABC5) {
        this.ABC5 = ABC5;
    }

    public double getABC6() {
        return ABC6;
    }

    public void setABC6(double ABC6) {
        this.ABC6 = ABC6;
    }

    public double getABC7() {
        return ABC7;
    }

    public void setABC7(double ABC7) {
        this.ABC7 = ABC7;
    }

    public double getABC8() {
        return ABC8;
    }

    public void setABC8(double ABC8) {
        this.ABC8 = ABC8;
    }

    public double getABC9() {
        return ABC9;
    }

    public void setABC9(double ABC9) {
        this.ABC9 = ABC9;
    }

    public double getABC10() {
        return ABC10;
    }

    public void setABC10(double ABC10) {
        this.ABC10 = ABC10;
    }

    public double getABC22() {
        return ABC22;
    }

    public void setABC22(double ABC22) {
        this.ABC22 = ABC22;
    }

    public double getABC23() {
        return ABC23;
    }

    public void setABC23(double ABC23) {
        this.ABC23 = ABC23;
    }

    /**
     * Returns the stored double as is; a caller needing a whole number has to round or cast it
     * itself.
     */
    public double getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(double COUNT) {
        this.COUNT = COUNT;
    }

    /**
     * The boolean ABC setters write through this. because each parameter shares its field's name,
     * the same pattern as the double ABC setters above.
     */
    public boolean isABC3() {
        return ABC3;
    }

    public void setABC3(boolean ABC3) {
        this.ABC3 = ABC3;
    }

    public boolean isABC4() {
        return ABC4;
    }

    public void setABC4(boolean ABC4) {
        this.ABC4 = ABC4;
    }

    public boolean isABC11() {
        return ABC11;
    }

    public void setABC11(boolean ABC11) {
        this.ABC11 = ABC11;
    }

    public boolean isABC12() {
        return ABC12;
    }

    public void setABC12(boolean ABC12) {
        this.ABC12 = ABC12;
    }

    public boolean isABC13() {
        return ABC13;
    }

    public void setABC13(boolean ABC13) {
        this.ABC13 = ABC13;
    }

    public boolean isABC14() {
        return ABC14;
    }

    public void setABC14(boolean ABC14) {
        this.ABC14 = ABC14;
    }

    public boolean isABC15() {
        return ABC15;
    }

    public void setABC15(boolean ABC15) {
        this.ABC15 = ABC15;
    }

    public boolean isABC16() {
        return ABC16;
    }

    public void setABC16(boolean ABC16) {
        this.ABC16 = ABC16;
    }

    public boolean isABC17() {
        return ABC17;
    }

    public void setABC17(boolean ABC17) {
        this.ABC17 = ABC17;
    }

    public boolean isABC18() {
        return ABC18;
    }

    public void setABC18(boolean ABC18) {
        this.ABC18 = ABC18;
    }

    public boolean isABC19() {
        return ABC19;
    }

    public void setABC19(boolean ABC19) {
        this.ABC19 = ABC19;
    }

    public boolean isABC20() {
        return ABC20;
    }

    public void setABC20(boolean ABC20) {
        this.ABC20 = ABC20;
    }

    public boolean isABC21() {
        return ABC21;
    }

    public void setABC21(boolean ABC21) {
        this.ABC21 = ABC21;
    }

    public boolean isABC24() {
        return ABC24;
    }

    public void setABC24(boolean ABC24) {
        this.ABC24 = ABC24;
    }

    public boolean isABC25() {
        return ABC25;
    }

    public void setABC25(boolean ABC25) {
        this.ABC25 = ABC25;
    }

    public boolean isABC27() {
        return ABC27;
    }

    public void setABC27(boolean ABC27) {
        this.ABC27 = ABC27;
    }

    public boolean isABC28() {
        return ABC28;
    }

    public void setABC28(boolean ABC28) {
        this.ABC28 = ABC28;
    }

    /**
     * Returns false on a new instance, since GZ has no initializer.
     */
    public boolean isGZ() {
        return GZ;
    }

    public void setGZ(boolean GZ) {
        this.GZ = GZ;
    }
}
