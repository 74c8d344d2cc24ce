/*
 * Holds one set of values for a chart calculation: twenty-seven boolean flags and a group of
 * double fields. Each field is reached only through a matching getter and setter that store or
 * return the value with no checks. Nothing here computes anything: callers fill the fields in
 * whatever order their calculation needs and read them back later, so the object carries state
 * from the step that sets a value to the step that reads it. The constructor seeds three doubles
 * with fixed numbers and five with NaN. Every other field keeps the Java default of false or 0.0
 * until it is set.
 */
package com.market.marketlibrary.chart.bean;

public class HDLJ_Data {
    /**
     * Each flag starts false under Java defaults and changes only through its setX method; the isX
     * getters follow the usual bean naming for boolean fields.
     */
    private  boolean VAR1,VAR2,VAR3 ,VAR4 , VAR5,VAR6,VAR7,VAR8,VAR9 ,VAR10
		   ,VAR11,VAR12,VAR13,VAR14,VAR15
		  ,VAR16,VAR17,VAR18,VAR19,VARA,VARB,VARC,VARD,VARE,VARF , RR, HDLJ;
	 /**
	  * MA14 gets no value in the constructor, so it reads 0.0 until setMA14 is called, and a
	  * reader cannot tell that from a stored zero.
	  */
	 private  double MA14;
	 /**
	  * Of these doubles, HIGH83, HIGH80 and HIGH50 get fixed starting numbers, and CC1, CB1, BB1,
	  * RR1 and AVEDEV14 start as NaN; all the rest read 0.0 until set.
	  */
	 private  double HIGH83,HIGH80,HIGH50,TYP ,LC ,C1 ,C2 ,C3 ,CC1
		,CB1,CB2,RSI1  ,RSI ,BB1  ,D1 ,J1
		  ,R1  ,RR1 ,RR2 , RSV  , K
		  ,K1 , K2 ,D2 ,J2 ,AVEDEV14,
	 MAX ,ABS 
	  ;
  
	/**构造**/
	public HDLJ_Data() {
		super();
		// The three HIGH fields start at 83, 80 and 50; their setters accept any value with no
		// check against each other.
		HIGH83 = 83;
		HIGH80 = 80;
		HIGH50 = 50;
		// NaN instead of 0.0 here means any arithmetic on these five fields yields NaN, and any <,
		// > or == comparison with them is false, until a setter stores a number; test them with
		// Double.isNaN, never with ==.
		CC1 = java.lang.Double.NaN;
		CB1 = java.lang.Double.NaN;
		BB1 = java.lang.Double.NaN;
		RR1 = java.lang.Double.NaN;
		AVEDEV14 = java.lang.Double.NaN;
	}

	


	public double getMA14() {
		return MA14;
	}




	public void setMA14(double mA14) {
		MA14 = mA14;
	}




	public  double getHIGH83() {
		return HIGH83;
	}

	/**
	 * Plain store with no range check; NaN and infinities are kept as given.
	 */
	public  void setHIGH83(double hIGH83) {
		HIGH83 = hIGH83;
	}

	public  double getHIGH80() {
		return HIGH80;
	}

	public  void setHIGH80(double hIGH80) {
		HIGH80 = hIGH80;
	}

	public  double getHIGH50() {
		return HIGH50;
	}

	public  void setHIGH50(double hIGH50) {
		HIGH50 = hIGH50;
	}

	/**
	 * Overload for int arguments: a call such as setHIGH50(60) with an int value picks this method
	 * by exact match. The int widens to the double 60.0 with no loss, so both overloads leave the
	 * same stored value.
	 */
	public  void setHIGH50(int hIGH50) {
		HIGH50 = hIGH50;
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

	public  double getTYP() {
		return TYP;
	}

	public  void setTYP(double tYP) {
		TYP = tYP;
	}

	/**
	 * Returns NaN until setCC1 runs, because the constructor seeds CC1 that way; CB1, BB1, RR1 and
	 * AVEDEV14 behave the same.
	 */
	public  double getCC1() {
		return CC1;
	}

	public  void setCC1(double cC1) {
		CC1 = cC1;
	}

	/**
	 * C1, C2 and C3 have no constructor seed, so these getters return 0.0 on a fresh object.
	 */
	public  double getC1() {
		return C1;
	}

	public  void setC1(double c1) {
		C1 = c1;
	}

	public  double getC2() {
		return C2;
	}

	public  void setC2(double c2) {
		C2 = c2;
	}

	public  double getC3() {
		return C3;
	}

	public  void setC3(double c3) {
		C3 = c3;
	}

	public  double getCB1() {
		return CB1;
	}

	public  void setCB1(double cB1) {
		CB1 = cB1;
	}

	public  double getCB2() {
		return CB2;
	}

	public  void setCB2(double cB2) {
		CB2 = cB2;
	}

	public  double getLC() {
		return LC;
	}

	public  void setLC(double lC) {
		LC = lC;
	}

	public  double getRSI1() {
		return RSI1;
	}

	public  void setRSI1(double rSI1) {
		RSI1 = rSI1;
	}

	public  double getRSI() {
		return RSI;
	}

	public  void setRSI(double rSI) {
		RSI = rSI;
	}

	public  double getR1() {
		return R1;
	}

	public  void setR1(double r1) {
		R1 = r1;
	}

	public  double getD1() {
		return D1;
	}

	public  void setD1(double d1) {
		D1 = d1;
	}

	public  double getJ1() {
		return J1;
	}

	public  void setJ1(double j1) {
		J1 = j1;
	}

	public  double getRR1() {
		return RR1;
	}

	public  void setRR1(double rR1) {
		RR1 = rR1;
	}

	public  double getRR2() {
		return RR2;
	}

	public  void setRR2(double rR2) {
		RR2 = rR2;
	}

	public  double getRSV() {
		return RSV;
	}

	public  void setRSV(double rSV) {
		RSV = rSV;
	}

	public  double getK() {
		return K;
	}

	public  void setK(double k) {
		K = k;
	}

	public  double getK1() {
		return K1;
	}

	public  void setK1(double k1) {
		K1 = k1;
	}

	public  double getK2() {
		return K2;
	}

	public  void setK2(double k2) {
		K2 = k2;
	}

	public  double getD2() {
		return D2;
	}

	public  void setD2(double d2) {
		D2 = d2;
	}

	public  double getJ2() {
		return J2;
	}

	public  void setJ2(double j2) {
		J2 = j2;
	}

	public  double getBB1() {
		return BB1;
	}

	public  void setBB1(double bB1) {
		BB1 = bB1;
	}

	public  double getAVEDEV14() {
		return AVEDEV14;
	}

	public  void setAVEDEV14(double aVEDEV14) {
		AVEDEV14 = aVEDEV14;
	}

	/**
	 * MAX and ABS are plain stored doubles; nothing here computes a maximum or an absolute value
	 * from other fields, so they hold only what a caller sets.
	 */
	public  double getMAX() {
		return MAX;
	}

	public  void setMAX(double mAX) {
		MAX = mAX;
	}

	public  double getABS() {
		return ABS;
	}

	public  void setABS(double aBS) {
		ABS = aBS;
	}

	/**
	 * RR and HDLJ are boolean flags read through isRR and isHDLJ, separate from the double fields
	 * RR1 and RR2 that share a prefix.
	 */
	public  boolean isRR() {
		return RR;
	}

	public  void setRR(boolean rR) {
		RR = rR;
	}

	public  boolean isHDLJ() {
		return HDLJ;
	}

	public  void setHDLJ(boolean hDLJ) {
		HDLJ = hDLJ;
	}

}
