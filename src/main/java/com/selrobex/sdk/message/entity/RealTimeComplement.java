/*
 * Holds supplementary descriptive and price values for one security. They are filled through
 * setters and read through getters, with no parsing or checks. equals and hashCode are both keyed
 * on mCode, so two instances with the same non-null code compare equal and hash alike.
 */
package com.selrobex.sdk.message.entity;

import androidx.annotation.Nullable;

/**
 * 当前行情补充数据
 * 
 * 
 */
public class RealTimeComplement {

	/**
	 * The only field that equals and hashCode use; changing it while the object is a key in a
	 * HashSet or HashMap leaves it in the wrong bucket.
	 */
	private String mCode;
	private String mCodeName;
	private String mCodeType;

	/** sStkCode */
	private String mCode2;
	/** 5日成交量(手) sDayVol */
	private long ml5DayVol;
	/** Ltag */
	private double mfLtag;
	
	/** 板块类型 */
	private String blockName;
	
	/**
	 * Plain float values with no range checks; nothing here derives them from other fields.
	 */
	private float preClose;
	private float upPrice;
	private float downPrice;
	
	public float getPreClose() {
		return preClose;
	}

	public float getUpPrice() {
		return upPrice;
	}

	public float getDownPrice() {
		return downPrice;
	}
	

	public String getBlockName() {
		return blockName;
	}

	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}
	
	public void setPreClose(float preClose) {
		this.preClose = preClose;
	}

	public void setUpPrice(float upPrice) {
		this.upPrice = upPrice;
	}

	public void setDownPrice(float downPrice) {
		this.downPrice = downPrice;
	}
	

	public String getCode() {
		return mCode;
	}

	public String getCodeName() {
		return mCodeName;
	}

	public String getCodeType() {
		return mCodeType;
	}

	public String getmCode2() {
		return mCode2;
	}

	public long getMl5DayVol() {
		return ml5DayVol;
	}

	public double getMfLtag() {
		return mfLtag;
	}

	public void setMl5DayVol(long ml5DayVol) {
		this.ml5DayVol = ml5DayVol;
	}

	public void setMfLtag(double mfLtag) {
		this.mfLtag = mfLtag;
	}
	
	public void setmCode(String mCode) {
		this.mCode = mCode;
	}

	public void setmCodeName(String mCodeName) {
		this.mCodeName = mCodeName;
	}

	public void setmCodeType(String mCodeType) {
		this.mCodeType = mCodeType;
	}

	public void setmCode2(String mCode2) {
		this.mCode2 = mCode2;
	}

	/**
	 * Equal when both codes match; otherwise falls back to identity. A null mCode on this object
	 * never matches by code.
	 */
	@Override
	public boolean equals(@Nullable Object obj) {
		// For example, two instances whose mCode is "A1" are equal even if every other field
		// differs, while two instances with null codes are equal only when they are the same
		// object.
		if(obj!=null&&obj instanceof RealTimeComplement)
		{
			RealTimeComplement tmp =(RealTimeComplement)obj;
			if(this.mCode!=null&&this.mCode.equals(tmp.mCode))
			{
				return true;
			}
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Null codes hash to 0, and equal codes give equal hashes, which keeps this in step with
		// equals.
		return mCode == null ? 0 : mCode.hashCode();
	}

}
