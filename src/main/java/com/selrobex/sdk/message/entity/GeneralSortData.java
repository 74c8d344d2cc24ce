/*
 * Parses one 16-byte sort result record: an 8-byte CodeInfo followed by two four-byte integers,
 * the new price and a sort value. Both constructors go through unpack, so the layout is defined
 * once.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.CommData;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class GeneralSortData extends CommData{

	private CodeInfo codeInfo;
	private int newPrice;
	private int value;
	public GeneralSortData(byte[] b){
		this.unpack(b, 0);
	}
	private void unpack(byte[] b, int offset){
		codeInfo = new CodeInfo(b, offset);
		offset += CodeInfo.LENGTH;
		newPrice = ByteArrayUtil.byteArrayToInt(b, offset);
		offset += 4;
		value = ByteArrayUtil.byteArrayToInt(b, offset);
	}
	public GeneralSortData(byte[] b, int offset){
		this.unpack(b, offset);
	}

	@Override
	public String getCode() {
		// unpack always sets codeInfo; the null check covers instances where it was never parsed.
		return codeInfo != null ? codeInfo.getCode() : null;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}
	public int getLength() {
		return LENGTH;
	}
	public int getNewPrice() {
		return newPrice;
	}
	public int getValue() {
		return value;
	}
	/**
	 * 16 is the 8-byte CodeInfo plus the two four-byte integers read by unpack.
	 */
	public static final int LENGTH = 16;
}
