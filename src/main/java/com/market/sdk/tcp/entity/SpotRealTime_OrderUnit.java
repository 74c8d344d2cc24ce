/*
 * Reads one 8-byte order level: an unsigned 4-byte price followed by an unsigned 4-byte quantity.
 * Both are kept in longs, so values above Integer.MAX_VALUE stay positive.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class SpotRealTime_OrderUnit 
{
	public final static int LENGTH = 4*2;
	
	/**
	 * 委托价
	 */
	private long price; 
	
	/**
	 * 委托量
	 */
	private long qty;

	public SpotRealTime_OrderUnit(byte[] pos) throws Exception 
	{
		this(pos, 0);
	}
	
	/**
	 * The second parameter is the start offset; the quantity is read 4 bytes after it.
	 */
	public SpotRealTime_OrderUnit(byte[] pos, int len) throws Exception
	{
		this.price = ByteArrayTool.byteArrayToInt_unsigned(pos, len);
		len += 4;
		this.qty = ByteArrayTool.byteArrayToInt_unsigned(pos, len);
	}

	public long getPrice() {
		return price;
	}

	public long getQty() {
		return qty;
	}
}
