/*
 * Holds one column descriptor decoded from 8 bytes, read in order by the constructor: a 4-byte
 * field id, a 2-byte column width and a 2-byte sort precision.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 行情列的域
 * 
 */
public class HQColField
{
	/**
	 * 域ID
	 */
	private int 				fieldId;
	/**
	 * 列宽
	 */
	private short 				fieldWidth;
	/**
	 * 排序精度
	 */
	private short 				sortPrecision;
	
	

	/**
	 * Makes no bounds check, so the caller must ensure 8 bytes are available from offset; the
	 * local offset updates do not reach the caller.
	 */
	public HQColField(byte[] in, int offset) {
		this.fieldId = ByteArrayUtil.byteArrayToInt(in,offset);offset += 4;
		this.fieldWidth = ByteArrayUtil.byteArrayToShort(in,offset);offset += 2;
		this.sortPrecision = ByteArrayUtil.byteArrayToShort(in,offset);offset += 2;
	}

	public int getFieldId() {
		return fieldId;
	}

	public short getFieldWidth() {
		return fieldWidth;
	}

	public short getSortPrecision() {
		return sortPrecision;
	}

	public void setFieldId(int fieldId) {
		this.fieldId = fieldId;
	}

	public void setFieldWidth(short fieldWidth) {
		this.fieldWidth = fieldWidth;
	}

	public void setSortPrecision(short sortPrecision) {
		this.sortPrecision = sortPrecision;
	}
	
	/**
	 * Fixed at 8 = 4 + 2 + 2 to match the constructor's reads; the setters do not change it.
	 */
	public int getLength()
	{
		return 8;
	}
}
