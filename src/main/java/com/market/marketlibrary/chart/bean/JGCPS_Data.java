/*
 * Holds values for one chart calculation: twenty-six boolean flags, eight doubles and a trend
 * value. Each sits behind a plain getter and setter that store or return the value unchanged.
 * There is no constructor, so every flag starts false and every double starts at 0.0, while trend
 * starts at TrendBean.DOWN. Nothing computes here; callers set and read fields in whatever order
 * their calculation needs.
 */
package com.market.marketlibrary.chart.bean;

import com.market.marketlibrary.chart.bean.base.TrendBean;

public class JGCPS_Data {
	/**
	 * VARA to VARF and VAR10 to VAR1A are distinct fields despite their similar names. VAR1A in
	 * particular is its own flag, not an alias for VAR1 or VARA.
	 */
	private  boolean VAR1,VAR2,VAR3 ,VAR4 , VAR5,VAR6,VAR7,VAR8,VAR9 ,VARA,VARB,VARC,VARD,VARE,VARF ,VAR10
		   ,VAR11,VAR12,VAR13,VAR14,VAR15
		  ,VAR16,VAR17,VAR18,VAR19,VAR1A
	  ;
	
	/**
	 * MAX, ema10 and ema20 are plain stored values; the class does not derive them from the other
	 * doubles.
	 */
	private double SWS,SWL,JRH,JRL,YTSL,MAX,ema10,ema20;
	/**
	 * Seeded with TrendBean.DOWN, so getTrend returns that constant rather than null on a fresh
	 * object.
	 */
	private TrendBean trend=TrendBean.DOWN;

	public  double getSWL() {
		return SWL;
	}

	public  void setSWL(double sWL) {
		SWL = sWL;
	}

	public  double getSWS() {
		return SWS;
	}

	public  void setSWS(double sWS) {
		SWS = sWS;
	}

	public  double getJRH() {
		return JRH;
	}

	public  void setJRH(double jRH) {
		JRH = jRH;
	}

	public  double getJRL() {
		return JRL;
	}

	public  void setJRL(double jRL) {
		JRL = jRL;
	}

	public  double getYTSL() {
		return YTSL;
	}

	public  void setYTSL(double yTSL) {
		YTSL = yTSL;
	}

	public  boolean isVAR1() {
		return VAR1;
	}

	public  void setVAR1(boolean vAR1) {
		VAR1 = vAR1;
	}

	public  boolean isVAR2() {
		return VAR2;
	}

	public  void setVAR2(boolean vAR2) {
		VAR2 = vAR2;
	}

	public  boolean isVAR3() {
		return VAR3;
	}

	public  void setVAR3(boolean vAR3) {
		VAR3 = vAR3;
	}

	public  boolean isVAR4() {
		return VAR4;
	}

	public  void setVAR4(boolean vAR4) {
		VAR4 = vAR4;
	}

	public  boolean isVAR5() {
		return VAR5;
	}

	public  void setVAR5(boolean vAR5) {
		VAR5 = vAR5;
	}

	public  boolean isVAR6() {
		return VAR6;
	}

	public  void setVAR6(boolean vAR6) {
		VAR6 = vAR6;
	}

	public  boolean isVAR7() {
		return VAR7;
	}

	public  void setVAR7(boolean vAR7) {
		VAR7 = vAR7;
	}

	public  boolean isVAR8() {
		return VAR8;
	}

	public  void setVAR8(boolean vAR8) {
		VAR8 = vAR8;
	}

	public  boolean isVAR9() {
		return VAR9;
	}

	public  void setVAR9(boolean vAR9) {
		VAR9 = vAR9;
	}

	public  boolean isVARA() {
		return VARA;
	}

	public  void setVARA(boolean vARA) {
		VARA = vARA;
	}

	public  boolean isVARB() {
		return VARB;
	}

	public  void setVARB(boolean vARB) {
		VARB = vARB;
	}

	public  boolean isVARC() {
		return VARC;
	}

	public  void setVARC(boolean vARC) {
		VARC = vARC;
	}

	public  boolean isVARD() {
		return VARD;
	}

	public  void setVARD(boolean vARD) {
		VARD = vARD;
	}

	public  boolean isVARE() {
		return VARE;
	}

	public  void setVARE(boolean vARE) {
		VARE = vARE;
	}

	public  boolean isVARF() {
		return VARF;
	}

	public  void setVARF(boolean vARF) {
		VARF = vARF;
	}

	public  boolean isVAR10() {
		return VAR10;
	}

	public  void setVAR10(boolean vAR10) {
		VAR10 = vAR10;
	}

	public  boolean isVAR11() {
		return VAR11;
	}

	public  void setVAR11(boolean vAR11) {
		VAR11 = vAR11;
	}

	public  boolean isVAR12() {
		return VAR12;
	}

	public  void setVAR12(boolean vAR12) {
		VAR12 = vAR12;
	}

	public  boolean isVAR13() {
		return VAR13;
	}

	public  void setVAR13(boolean vAR13) {
		VAR13 = vAR13;
	}

	public  boolean isVAR14() {
		return VAR14;
	}

	public  void setVAR14(boolean vAR14) {
		VAR14 = vAR14;
	}

	public  boolean isVAR15() {
		return VAR15;
	}

	public  void setVAR15(boolean vAR15) {
		VAR15 = vAR15;
	}

	public  boolean isVAR16() {
		return VAR16;
	}

	public  void setVAR16(boolean vAR16) {
		VAR16 = vAR16;
	}

	public  boolean isVAR17() {
		return VAR17;
	}

	public  void setVAR17(boolean vAR17) {
		VAR17 = vAR17;
	}

	public  boolean isVAR18() {
		return VAR18;
	}

	public  void setVAR18(boolean vAR18) {
		VAR18 = vAR18;
	}

	public  boolean isVAR19() {
		return VAR19;
	}

	public  void setVAR19(boolean vAR19) {
		VAR19 = vAR19;
	}

	public  boolean isVAR1A() {
		return VAR1A;
	}

	public  void setVAR1A(boolean vAR1A) {
		VAR1A = vAR1A;
	}

	public TrendBean getTrend() {
		return trend ;
	}

	/**
	 * Stores the reference as given, with no null check, so after setTrend(null) getTrend returns
	 * null and the DOWN default is gone.
	 */
	public void setTrend(TrendBean trend) {
		this.trend =trend;
	}

	public  double getMAX() {
		return MAX;
	}

	public  void setMAX(double mAX) {
		MAX = mAX;
	}


	/**
	 * ema10 and ema20 read 0.0 until set, which cannot be told apart from a stored zero.
	 */
	public double getEma10() {
		return ema10;
	}

	public void setEma10(double ema10) {
		this.ema10 = ema10;
	}

	public double getEma20() {
		return ema20;
	}

	public void setEma20(double ema20) {
		this.ema20 = ema20;
	}
}
