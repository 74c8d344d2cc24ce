/*
 * Holds the 20-byte tail of the extended quote: a stop flag and four reserved ints, read as
 * consecutive 4-byte values from the given offset. getLength is fixed at 20 whether the object was
 * parsed or built with the empty constructor, which leaves all fields zero.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.io.Serializable;

public class StockAfterRealTimeExtOther  implements Serializable
{
	private byte[] value;
	
	private int mStopFlag;// 停牌标志
	private int mReserved1;// 保留1
	private int mReserved2;// 保留2
	private int mReserved3;// 保留3
	private int mReserved4;// 保留4
	
	public StockAfterRealTimeExtOther()
	{
		
	}
	
	public StockAfterRealTimeExtOther(byte[] bData, int off)
	{
		int iPos = off;

		//4
		this.mStopFlag = ByteArrayUtil.byteArrayToInt(bData, iPos);
		
		//4
		iPos += 4;
		this.mReserved1 = ByteArrayUtil.byteArrayToInt(bData, iPos);

		//4
		iPos += 4;
		this.mReserved2 = ByteArrayUtil.byteArrayToInt(bData, iPos);
	
		//4
		iPos += 4;
		this.mReserved3 = ByteArrayUtil.byteArrayToInt(bData, iPos);

		//4
		iPos += 4;
		// The last read is at off+16 and ends at off+20, matching getLength.
		this.mReserved4 = ByteArrayUtil.byteArrayToInt(bData, iPos);
	}
	
	public int getLength()
	{
		return 5*4;
	}
	
	
}
