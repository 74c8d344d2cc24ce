package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 日线信息
 * 
 *
 */
public class ReqDayData implements IQuoteRequest {
	
	public static final int LENGTH = 20;
	
	private short periodNum;
	private short size;
	private int beginPosition;
	private short day;
	private short period;
	private CodeInfo codeInfo;
	private short remitMode;

	/**
	 * 校验
	 */
	@Override
	public void check() {
		// Only codeInfo is validated; the numeric fields go out as they are, zero when unset.
		if(null==codeInfo)
			throw new NullPointerException("CodeInfo not initialized");
	}
	/**
	 * @return the beginPosition
	 */
	public long getBeginPosition() {
		return beginPosition;
	}
	/**
	 * @return the codeInfo
	 */
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}
	/**
	 * @return the day
	 */
	public short getDay() {
		return day;
	}
	/**
	 * @return the period
	 */
	public short getPeriod() {
		return period;
	}
	/**
	 * @return the periodNum
	 */
	public short getPeriodNum() {
		return periodNum;
	}
	/**
	 * 压缩传输模式
	 */
	public short getRemitMode() {
		return remitMode;
	}
	/**
	 * @return the size
	 */
	public short getSize() {
		return size;
	}
	/**
	 * @param beginPosition the beginPosition to set
	 */
	public void setBeginPosition(int beginPosition) {
		this.beginPosition = beginPosition;
	}
	/**
	 * @param codeInfo the codeInfo to set
	 */
	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}
	/**
	 * @param day the day to set
	 */
	public void setDay(short day) {
		this.day = day;
	}
	/**
	 * @param period the period to set
	 */
	public void setPeriod(short period) {
		this.period = period;
	}
	/**
	 * @param periodNum the periodNum to set
	 */
	public void setPeriodNum(short periodNum) {
		this.periodNum = periodNum;
	}
	/**
	 * @param remitMode the remitMode to set
	 */
	public void setRemitMode(short remitMode) {
		this.remitMode = remitMode;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(short size) {
		this.size = size;
	}
	@Override
	public byte[] toByteArray() {
		// check() runs first, so a missing codeInfo fails with its own message before any bytes
		// are written.
		check();
		
		byte[] buffer=new byte[LENGTH];
		int start=0;
		// Layout is periodNum 2, size 2, beginPosition 4, day 2, period 2 and codeInfo 8, for 20
		// bytes, which is LENGTH. remitMode is not written.
		System.arraycopy(ByteArrayUtil.shortToByteArray(periodNum), 0, buffer, start, 2);
		start+=2;
		System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, buffer, start, 2);
		start+=2;
		System.arraycopy(ByteArrayUtil.intToByteArray(beginPosition), 0, buffer, start, 4);
		start+=4;
		System.arraycopy(ByteArrayUtil.shortToByteArray(day), 0, buffer, start, 2);
		start+=2;
		System.arraycopy(ByteArrayUtil.shortToByteArray(period), 0, buffer, start, 2);
		start+=2;
		

		// Exactly 8 bytes are taken from codeInfo's encoding, so it must be at least 8 bytes long
		// or arraycopy throws.
		System.arraycopy(codeInfo.toByteArray(), 0, buffer, start, 8);
		return buffer;
	}
	@Override
	public int getLength() {
		
		return LENGTH;
	}

}
