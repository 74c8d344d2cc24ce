/*
 * Decodes a price/volume pair: a 4-byte price followed by a volume of 8 bytes under protocol type
 * 64, or 4 bytes otherwise. The no-argument constructor and setters let PriceVolExtItem fill the
 * same two fields from its own layout.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 买卖报价
 */
public class PriceVolItem {

	/**
	 * 数据的长度
	 */
	public static final int LENGTH = 8;
	public static final int LENGTH_INT64 = 12;
	
	/**
	 * 最新价
	 */
	private long newPrice;
	
	/**
	 * 成交量
	 */
	private long total;
	
	/**
	 * 功能：PriceVolItem构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @throws Exception 异常
	 */
	public PriceVolItem(byte[] data) throws Exception{
		this(data, 0);
	}
	
	/**
	 * 功能：PriceVolItem构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @param offset 偏移量
	 * @throws Exception 异常
	 */
	public PriceVolItem(byte[] data, int offset) throws Exception {
		
		// Compares against the 8-byte LENGTH regardless of protocol type.
		if( data.length < offset + LENGTH )
			throw new Exception("Can't Constructs PriceVolItem Object");

		int valueOffset = offset;

		newPrice = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
		valueOffset += 4;

		// The volume is the last field, so the cursor is not advanced after it.
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			total = ByteArrayTool.byteArrayToLong(data, valueOffset);
		} else {
			total = ByteArrayTool.byteArrayToInt_unsigned(data, valueOffset);
		}
	
	}

	
	/**
	 * 功能：PriceVolItem构造函数，实现对象的初始化
	 */
	public PriceVolItem() {
	}


	
	public long getNewPrice() {
		return newPrice;
	}


	
	public void setNewPrice(long newPrice) {
		this.newPrice = newPrice;
	}


	
	public long getTotal() {
		return total;
	}


	
	public void setTotal(long total) {
		this.total = total;
	}
	
	@Override
	public String toString() {
		return "price: " + newPrice+"; volume: " + total;
	}
	
	/**
	 * Static, so it reports the size for the current protocol type, 12 or 8, without needing an
	 * instance.
	 */
	public static int getLength() {
		return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
	}

	
}
