/*
 * Decodes a 20-byte block made of two 4-byte ints, an extension value and a trading-halt flag,
 * followed by a 12-byte StockRealTimeExt_Other_Speed block. The halt flag's values are described
 * by the STOCK_STATE constants.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockRealTimeExt_Other
{

	/**
	 * 4 for ext1 + 4 for stopFlag + 12 for the speed block = 20.
	 */
	public static final int	LENGTH					= 20;

	public static final int	STOCK_STATE_NORMAL		= 0;	// 普通状态
	public static final int	STOCK_STATE_STOP_FOREVER	= 1;	// 永久停牌
	public static final int	STOCK_STATE_STOP_TEMP	= 2;	// 临时停牌


	private long ext1;		// 扩展字段

	private long stopFlag;	// 停牌标志 0：普通状态 1：永久停牌 2：临时停牌

	private StockRealTimeExt_Other_Speed speed;

	public StockRealTimeExt_Other(byte[] buf) throws Exception{
		this(buf, 0);
	}
	
	public StockRealTimeExt_Other(byte[] buf, int offset) throws Exception
	{
		// Both ints are widened into long fields, so their sign is kept.
		this.ext1 = ByteArrayTool.byteArrayToInt(buf, offset);
		offset += 4;

		this.stopFlag = ByteArrayTool.byteArrayToInt(buf, offset);
		offset += 4;

		speed = new StockRealTimeExt_Other_Speed(buf, offset);
		offset += speed.getLength();
	}

	public long getExt1() 
	{
		return ext1;
	}

	public long getStopFlag() 
	{
		return stopFlag;
	}

	public StockRealTimeExt_Other_Speed getSpeed() 
	{
		return speed;
	}

	public int getLength()
	{
		int len = LENGTH;

		return len;
	}
}
