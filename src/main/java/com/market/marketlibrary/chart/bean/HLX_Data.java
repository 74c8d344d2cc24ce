/*
 * Carries per-point chart values: ten numbered doubles, six doubles with ema-prefixed names and
 * four boolean flags. Each is exposed by a plain getter and setter that stores or returns the
 * value unchanged. Nothing is computed here, so callers decide the order in which fields get
 * filled.
 */
package com.market.marketlibrary.chart.bean;

public class HLX_Data {


	private double X1;

	private double X2;
	private double X3;

	private double X4;
	private double X5;
	private double X6;

	private double X7;
	private double X8;

	/**
	 * The ema fields are plain storage; the class does not derive them from X1 to X10 or from each
	 * other.
	 */
	private double ema3;

	private double ema5;
	private double ema8;
	private double ema13;
	private double ema21;

	private double emaX916;

	private double X9;
	private double X10;

	/**
	 * The explicit false matches Java's default for boolean fields, so a new object reports all
	 * four flags off until set. The fill and stroke flags are independent, and nothing here stops
	 * both flags of one colour from being true at once.
	 */
	private boolean redFILL =false;
	private boolean redStroke=false;

	private boolean blueFILL=false;
	private boolean blueStroke=false;

	/**
	 * The doubles have no initializer and the class has no constructor, so each one reads 0.0
	 * until its setter runs.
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

	public double getEma3() {
		return ema3;
	}

	public void setEma3(double ema3) {
		this.ema3 = ema3;
	}

	public double getEma5() {
		return ema5;
	}

	public void setEma5(double ema5) {
		this.ema5 = ema5;
	}

	public double getEma8() {
		return ema8;
	}

	public void setEma8(double ema8) {
		this.ema8 = ema8;
	}

	public double getEma13() {
		return ema13;
	}

	public void setEma13(double ema13) {
		this.ema13 = ema13;
	}

	public double getEma21() {
		return ema21;
	}

	public void setEma21(double ema21) {
		this.ema21 = ema21;
	}

	public double getEmaX916() {
		return emaX916;
	}

	public void setEmaX916(double emaX916) {
		this.emaX916 = emaX916;
	}

	public boolean isRedFILL() {
		return redFILL;
	}

	public void setRedFILL(boolean redFILL) {
		this.redFILL = redFILL;
	}

	public boolean isRedStroke() {
		return redStroke;
	}

	public void setRedStroke(boolean redStroke) {
		this.redStroke = redStroke;
	}

	public boolean isBlueFILL() {
		return blueFILL;
	}

	public void setBlueFILL(boolean blueFILL) {
		this.blueFILL = blueFILL;
	}

	public boolean isBlueStroke() {
		return blueStroke;
	}

	public void setBlueStroke(boolean blueStroke) {
		this.blueStroke = blueStroke;
	}
}
