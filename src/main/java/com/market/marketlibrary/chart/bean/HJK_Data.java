/*
 * Stores one set of values for a chart calculation in private fields, read and written only
 * through plain getters and setters. There is no constructor logic, so every double starts at 0.0,
 * every int at 0 and every boolean at false until a caller sets it.
 */
package com.market.marketlibrary.chart.bean;

public class HJK_Data { 
private  double RSV;  
private   double K1;  
private   double D1 ;
private   double HJK ; 
	/**
	 * These four fields are int, so their setters take only integral values; passing a double
	 * needs an explicit cast, which truncates toward zero, for example (int) 2.9 becomes 2.
	 */
	private int KK , DD , TFXXS , TGLXS;
	private double SHCM ,ZLCM ;
	private  double  ZSHTL , ZZLKP , ZZLJJ;
	  
	private  boolean VAR1,VAR2,VAR3 ,VAR4 ,VAR5,VAR6,VAR7 ;
	public double getRSV() {
		return RSV;
	}
	public void setRSV(double rSV) {
		RSV = rSV;
	}
	public double getK1() {
		return K1;
	}
	public void setK1(double k1) {
		K1 = k1;
	}
	public double getD1() {
		return D1;
	}
	public void setD1(double d1) {
		D1 = d1;
	}
	public int getKK() {
		return KK;
	}
	public void setKK(int kK) {
		KK = kK;
	}
	public int getDD() {
		return DD;
	}
	public void setDD(int dD) {
		DD = dD;
	}
		public int getTFXXS() {
		return TFXXS;
	}
	public void setTFXXS(int tFXXS) {
		TFXXS = tFXXS;
	}
	public int getTGLXS() {
		return TGLXS;
	}
	public void setTGLXS(int tGLXS) {
		TGLXS = tGLXS;
	}
	public double getZLCM() {
		return ZLCM;
	}
	public void setZLCM(double zLCM) {
		ZLCM = zLCM;
	}
	public double getSHCM() {
		return SHCM;
	}
	public void setSHCM(double sHCM) {
		SHCM = sHCM;
	}
	public double getZSHTL() {
		return ZSHTL;
	}
	public void setZSHTL(double zSHTL) {
		ZSHTL = zSHTL;
	}
	public double getZZLKP() {
		return ZZLKP;
	}
	public void setZZLKP(double zZLKP) {
		ZZLKP = zZLKP;
	}
	public double getZZLJJ() {
		return ZZLJJ;
	}
	public void setZZLJJ(double zZLJJ) {
		ZZLJJ = zZLJJ;
	}
	/**
	 * HJK is stored like the other fields; nothing here derives it from RSV, K1 or D1, so it holds
	 * only what setHJK last stored.
	 */
	public double getHJK() {
		return HJK;
	}
	public void setHJK(double hJK) {
		HJK = hJK;
	}
	public boolean isVAR1() {
		return VAR1;
	}
	public void setVAR1(boolean vAR1) {
		VAR1 = vAR1;
	}
	public boolean isVAR2() {
		return VAR2;
	}
	public void setVAR2(boolean vAR2) {
		VAR2 = vAR2;
	}
	public boolean isVAR3() {
		return VAR3;
	}
	public void setVAR3(boolean vAR3) {
		VAR3 = vAR3;
	}
	public boolean isVAR4() {
		return VAR4;
	}
	public void setVAR4(boolean vAR4) {
		VAR4 = vAR4;
	}
	public boolean isVAR5() {
		return VAR5;
	}
	public void setVAR5(boolean vAR5) {
		VAR5 = vAR5;
	}
	public boolean isVAR6() {
		return VAR6;
	}
	public void setVAR6(boolean vAR6) {
		VAR6 = vAR6;
	}
	public boolean isVAR7() {
		return VAR7;
	}
	public void setVAR7(boolean vAR7) {
		VAR7 = vAR7;
	}
	
	}
