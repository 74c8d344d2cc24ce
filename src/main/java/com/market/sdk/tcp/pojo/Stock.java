/*
 * Identifies a security by its code and code type and carries its name, previous close, special
 * marker, an alias code and a tracked flag. Equality and hashing use only the code, so two Stock
 * objects with the same code but different types, names or aliases count as the same key in sets
 * and maps. getOriginalStockcode gives the code when present and the alias otherwise.
 */
package com.market.sdk.tcp.pojo;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 股票的代码和类型
 */

public class Stock implements Serializable {



	/**
	 * Read only by getOriginalStockcode, as the fallback when mStockcode is null or empty.
	 */
	private String aliasCode;
	protected String mStockcode;
	protected int mCodeType;
	protected String mStockName;
	protected double mPreClosePrice;
	protected long mSpecialMarker;
	/** Whether the user follows this stock (1) or not (0), as the stock detail page last learned it. */
	private int isTracked;

	public int getIsTracked() {
		return isTracked;
	}

	public void setIsTracked(int isTracked) {
		this.isTracked = isTracked;
	}

	public String getAliasCode() {
		return aliasCode;
	}

	public void setAliasCode(String aliasCode) {
		this.aliasCode = aliasCode;
	}

	/**
	 * Leaves every field at its default: null strings, 0 for numbers and for isTracked.
	 */
	public Stock(){

	}
	public Stock(String stockcode, int codeType){
		mStockcode = stockcode;
		mCodeType = codeType;
	}

	/**
	 * With mStockcode "" or null it returns aliasCode, which may itself be null; with "000001" it
	 * returns "000001" and ignores the alias.
	 */
	public String getOriginalStockcode(){
		if (!TextUtils.isEmpty(mStockcode)){
			return mStockcode;
		}
		return aliasCode;
	}

	public String getStockcode() {
		return mStockcode;
	}

	public void setStockcode(String stockcode) {
		mStockcode = stockcode;
	}

	public int getCodeType() {
		return mCodeType;
	}

	public void setCodeType(int codeType) {
		mCodeType = codeType;
	}

	public String getStockName() {
		return mStockName;
	}

	public void setStockName(String stockName) {
		mStockName = stockName;
	}

	public double getPreClosePrice() {
		return mPreClosePrice;
	}

	public void setPreClosePrice(double preClosePrice) {
		mPreClosePrice = preClosePrice;
	}

	public long getSpecialMarker() {
		return mSpecialMarker;
	}

	public void setSpecialMarker(long specialMarker) {
		mSpecialMarker = specialMarker;
	}


	/**
	 * Matches on stock code only, null-safe through TextUtils.equals: Stock("000001", 1) equals
	 * Stock("000001", 2), two Stocks with null codes are equal, and null or a non-Stock is never
	 * equal.
	 */
	@Override
    public boolean equals(Object obj) {
        if(!(obj instanceof Stock))
            return false;
        if(this == obj){
            return true;
        }else{
            Stock other = (Stock)obj;
            return TextUtils.equals(getStockcode(), other.getStockcode());
        }
    }

	/**
	 * Uses the same code as equals, so equal Stocks share a hash; changing the code of a Stock
	 * already in a hash set or map key moves its hash and the entry can no longer be found.
	 */
	@Override
	public int hashCode() {
		String code = getStockcode();
		return code == null ? 0 : code.hashCode();
	}
}
