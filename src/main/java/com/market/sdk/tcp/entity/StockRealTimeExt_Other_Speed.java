/*
 * Decodes a fixed 12-byte speed block: a 4-byte float speed value followed by two 4-byte ints
 * stored in long fields.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 行情－实时 - ext其他 - 涨速
 */
public class StockRealTimeExt_Other_Speed
{

	/**
	 * A 4-byte float + two 4-byte ints = 12, exactly what the buffer constructor consumes.
	 */
	public static final int	LENGTH	= 12;

	private float speedUp; // 涨速

	private long res1;

	private long res2;

	public StockRealTimeExt_Other_Speed(byte[] buf) throws Exception{
		this(buf, 0);
	}
	
	public StockRealTimeExt_Other_Speed(byte[] buf, int offset) throws Exception
	{
		this.speedUp = ByteArrayTool.byteArrayToFloat(buf, offset);
		offset += 4;

		this.res1 = ByteArrayTool.byteArrayToInt(buf, offset);
		offset += 4;

		this.res2 = ByteArrayTool.byteArrayToInt(buf, offset);
		offset += 4;
	}

	public float getSpeedUp()
	{
		return speedUp;
	}

	public long getRes1()
	{
		return res1;
	}

	public long getRes2()
	{
		return res2;
	}

	public int getLength()
	{
		return LENGTH;
	}
}
