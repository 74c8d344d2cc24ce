/*
 * Parses the extended form of a quote record. A 2-byte size and a 2-byte version come before the
 * same CodeInfo, StockOtherData and quote layout that RealTimeData reads, and the quote entity is
 * created with the extra true flag.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/***
 * 行情扩展类对象
 * @See RealTimeData
 * 
 */
public class RealTimeExtData extends RealTimeData {


	private short size;
	private short version;
	
	
	public RealTimeExtData() {
	}
	
	/**
	 * RealTimeData's no-argument constructor runs implicitly, so the parent parses nothing and
	 * this constructor stores the parts through setters.
	 */
	public RealTimeExtData(byte[] in,int offset) {
		size = ByteArrayTool.byteArrayToShort(in, offset);offset += 2;
		version = ByteArrayTool.byteArrayToShort(in, offset);offset += 2;
		CodeInfo code = new CodeInfo(in,offset);offset += 8;
		setCodeInfo(code);
		
   		setOtherData(new StockOtherData(in,offset));offset += StockOtherData.getLength();
		
		setRealTimeData(AbstractRealTimeData.createEntity(code, in,offset, true));
		// 未包含 financialZEntity
	}
	
	public int getLength()
	{
		// Adds the 4 header bytes to the parent's total.
		return super.getLength() + 4;
	}

	public short getSize() {
		return size;
	}

	public short getVersion() {
		return version;
	}

	public RealTimeExtData(byte[] temp) {
		this(temp,0);
	}
	
}
