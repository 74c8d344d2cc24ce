/*
 * Extends CodeInfo with four 4-byte values read directly after the CodeInfo bytes: previous close,
 * five-day volume, upper limit and lower limit.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 扩展 昨收 5日总量 涨停价 跌停价的 实体类
 */
public class StockInfo extends CodeInfo {

	private int prevClose; //昨收

	private int fivDayVol;// 5日总量

	private int upperLimit;// 涨停价

	private int lowerLimit;// 跌停价

	public StockInfo(){
		super();
	}
	
	/**
	 * Only the base fields are parsed here; the four extra values stay 0.
	 */
	public StockInfo(byte[] bytes) throws Exception {
		super(bytes, 0);
	}

	public StockInfo(byte[] bytes,int offset) throws Exception {
		super(bytes, offset);
		// The extra fields start at offset plus the inherited getLength() and follow in the order
		// prevClose, fivDayVol, upperLimit, lowerLimit.
		int temp = offset + getLength();
		this.prevClose = ByteArrayTool.byteArrayToInt(bytes,temp);
		temp += 4 ;
		this.fivDayVol = ByteArrayTool.byteArrayToInt(bytes,temp);
		temp += 4 ;
		this.upperLimit = ByteArrayTool.byteArrayToInt(bytes,temp);
		temp += 4 ;
		this.lowerLimit = ByteArrayTool.byteArrayToInt(bytes,temp);
	}

	public int getPrevClose() {
		return prevClose;
	}

	public void setPrevClose(int prevClose) {
		this.prevClose = prevClose;
	}

	public int getFivDayVol() {
		return fivDayVol;
	}

	public void setFivDayVol(int fivDayVol) {
		this.fivDayVol = fivDayVol;
	}

	public int getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(int upperLimit) {
		this.upperLimit = upperLimit;
	}

	public int getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(int lowerLimit) {
		this.lowerLimit = lowerLimit;
	}


}
