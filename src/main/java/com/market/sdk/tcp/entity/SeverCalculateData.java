/*
 * Parses a 16-byte record at a given offset: a 2-byte code type, a 6-byte code field, then two
 * floats for the upper and lower limits. The code field is read as text or as a number depending
 * on the market derived from the type.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.MarketTypeUtils;

public class SeverCalculateData 
{
	private float upPrice;
	private float downPrice;
	private String stockCode;
	private short stockCodeType;

	public SeverCalculateData(byte[] bytes, int pos)
	{
		this.stockCodeType = ByteArrayUtil.byteArrayToShort(bytes, pos);
		pos += 2;
		
		// For this market value the first 4 bytes of the code field are read as an int and turned
		// into decimal text. Otherwise the 6 bytes are read as text and cut at the first NUL.
		if(28672 == MarketTypeUtils.MakeMarket(stockCodeType))// 期权合约
		{
			this.stockCode = String.valueOf(ByteArrayUtil.byteArrayToInt(bytes, pos));
		}
		else
		{
			this.stockCode = new String(bytes, pos, 6);
			int n = stockCode.indexOf(0x00);
			
			// A NUL at index 0 gives an empty code.
			if(n >= 0) {
				stockCode = stockCode.substring(0, n);
			}
		}
		
		// pos moves 6 in both branches, so the upper limit sits at offset +8 and the lower limit
		// at +12.
		pos += 6;
		this.upPrice = ByteArrayUtil.byteArrayToFloat(bytes, pos);
		pos += 4;
		this.downPrice = ByteArrayUtil.byteArrayToFloat(bytes, pos);
	}
	
	/**
	 * 证券类型
	 */
	public short getCodeType() {
		return stockCodeType;
	}

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		return stockCode;
	}

	/**
	 * 下限
	 */
	public float getDownPrice() {
		return downPrice;
	}

	/**
	 * 上限
	 */
	public float getUpPrice() {
		return upPrice;
	}
	
	/**
	 * 2 + 6 + 4 + 4 = 16, the same as 4*4.
	 */
	public int getLength() { return 4*4; }
}
