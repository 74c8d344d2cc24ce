/*
 * Holds values for one chart calculation: twenty-four numbered doubles, three more doubles with
 * fixed starting values and six boolean flags. Each sits behind a plain getter and setter that
 * keeps whatever is given, with no checks. The constructor gives some fields starting values;
 * every other field keeps the Java default of 0.0 or false until set. Nothing here computes
 * anything, so callers fill and read fields in any order.
 */
package com.market.marketlibrary.chart.bean;

public class HYD_Data {
private double  X1 ,X2 ,X3 ,X4 ,X5 ,X6 ,X7 ,
 X8 ,X9 ,X10 ,X11 ,X12 ,X13 ,X14 ,X15 ,X16 ,X17 ,X18 ,X19 ,
	X20 , X21 , X22 , X23 , X24 ;
/**
 * SMX, DNX and QSX start at 1.65, 6 and 3 through the constructor and change only through their
 * setters.
 */
private double SMX ,DNX, QSX ;
/**
 * Flags VARA to VARF start false by Java default.
 */
private  boolean VARA , VARB , VARC , VARD , VARE , VARF; 
/**构造**/
public HYD_Data() {
	super();
	// X6, X7, X16, X17 and X18 start as NaN rather than 0.0. Until a number is set, sums or
	// products using them give NaN and every comparison with them is false, so check them with
	// Double.isNaN.
	X6 = java.lang.Double.NaN;
	X7 = java.lang.Double.NaN;
	X16 = java.lang.Double.NaN;
	X17 = java.lang.Double.NaN;
	X18 = java.lang.Double.NaN;
	// These defaults are set once here; setSMX, setQSX and setDNX replace them with no range
	// check.
	SMX = 1.65;
	QSX = 3d;
	DNX = 6d;
	
}

/**
 * X1 to X5 and the other numbered fields not seeded in the constructor read 0.0 until set, which a
 * reader cannot tell apart from a stored zero.
 */
public double getX1() {
	return X1;
}

public void setX1(double X1) {
	this.X1 = X1;
}

public double getX2() {
	return X2;
}

public void setX2(double X2) {
	this.X2 = X2;
}

public double getX3() {
	return X3;
}

public void setX3(double X3) {
	this.X3 = X3;
}

public double getX4() {
	return X4;
}

public void setX4(double X4) {
	this.X4 = X4;
}

public double getX5() {
	return X5;
}

public void setX5(double X5) {
	this.X5 = X5;
}

public double getX6() {
	return X6;
}

public void setX6(double X6) {
	this.X6 = X6;
}

public double getX7() {
	return X7;
}

public void setX7(double X7) {
	this.X7 = X7;
}

public double getX8() {
	return X8;
}

public void setX8(double X8) {
	this.X8 = X8;
}

public double getX9() {
	return X9;
}

public void setX9(double X9) {
	this.X9 = X9;
}

public double getX10() {
	return X10;
}

public void setX10(double X10) {
	this.X10 = X10;
}

public double getX11() {
	return X11;
}

public void setX11(double X11) {
	this.X11 = X11;
}

public double getX12() {
	return X12;
}

public void setX12(double X12) {
	this.X12 = X12;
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

public double getX18() {
	return X18;
}

public void setX18(double X18) {
	this.X18 = X18;
}

public double getX19() {
	return X19;
}

public void setX19(double X19) {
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

public double getX23() {
	return X23;
}

public void setX23(double X23) {
	this.X23 = X23;
}

public double getX24() {
	return X24;
}

public void setX24(double X24) {
	this.X24 = X24;
}

public double getSMX() {
	return SMX;
}

public void setSMX(double sMX) {
	SMX = sMX;
}

public double getQSX() {
	return QSX;
}

public void setQSX(double qSX) {
	QSX = qSX;
}

public double getDNX() {
	return DNX;
}

public void setDNX(double dNX) {
	DNX = dNX;
}

public boolean isVARA() {
	return VARA;
}

public void setVARA(boolean vARA) {
	VARA = vARA;
}

public boolean isVARB() {
	return VARB;
}

public void setVARB(boolean vARB) {
	VARB = vARB;
}

public boolean isVARC() {
	return VARC;
}

public void setVARC(boolean vARC) {
	VARC = vARC;
}

public boolean isVARD() {
	return VARD;
}

public void setVARD(boolean vARD) {
	VARD = vARD;
}

public boolean isVARE() {
	return VARE;
}

public void setVARE(boolean vARE) {
	VARE = vARE;
}

public boolean isVARF() {
	return VARF;
}

public void setVARF(boolean vARF) {
	VARF = vARF;
}



}
