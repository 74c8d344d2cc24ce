/*
 * Decodes a 32-byte block: three 8-byte text codes followed by two unsigned 4-byte counts.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class IndexRealTimeExt_Other {
	/**
	 * 报文长度
	 */
	public  final static int   LENGTH = 32;

	private String riseCode;
	private String fallCode;
	private String classifiedCode;
	private long rise;
	private long fall;

	public IndexRealTimeExt_Other(byte[] in)
	{
		this(in,0);
	}
	
	public String getClassifiedCode() {
		return classifiedCode;
	}

	public long getFall() {
		return fall;
	}

	public String getFallCode() {
		return fallCode;
	}

	public long getRise() {
		return rise;
	}

	public String getRiseCode() {
		return riseCode;
	}

	/**
	 * Takes an int, which is widened into the long field.
	 */
	public void setFall(int fall) {
		this.fall = fall;
	}

	public int getLength()
	{
		return LENGTH;
	}
	public IndexRealTimeExt_Other(byte[] in,int offset){
		// new String without a charset uses the platform default charset, and all 8 bytes are
		// kept, so any padding bytes stay in the string.
		this.riseCode = new String(in, offset, 8);
		offset += 8;
		this.fallCode = new String(in, offset, 8);
		offset += 8;
		this.classifiedCode = new String(in, offset, 8);
		offset += 8;
		// Read as unsigned into a long, so values above the int maximum stay positive.
		this.rise = ByteArrayTool.byteArrayToInt_unsigned(in, offset);
		offset += 4;
		this.fall = ByteArrayTool.byteArrayToInt_unsigned(in, offset);
		offset += 4;
	}
}
