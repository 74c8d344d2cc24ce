/*
 * Builds a request body that lists market type and CRC pairs. Entries are appended with
 * addMarketCRC or replaced as a whole with setMarketList. toByteArray writes each entry as a
 * 2-byte type followed by a 4-byte CRC, in list order, with no count prefix. A null or empty list
 * yields a zero-length array.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class ReqSimpleInitSrv implements IQuoteRequest
{
	private List<MarketCRC> marketList;

	public ReqSimpleInitSrv() {}

	public void setMarketList(List<MarketCRC> marketList) 
	{
		this.marketList = marketList;
	}
	
	public void addMarketCRC(short nType, int lCRC) 
	{
		if(marketList == null) {
			marketList = new ArrayList<MarketCRC>();
		}
		
		marketList.add(new MarketCRC(nType, lCRC));
	}
	
	public int getMarketCRCSize() 
	{
		return marketList == null ? 0 : marketList.size();
	}

	/**
	 * Three entries give 3 × 6 = 18 bytes; a list that was never set gives 0.
	 */
	@Override
	public int getLength()
	{
		// 每项：2字节类型 + 4字节CRC
		return (marketList == null ? 0 : marketList.size() * 6);
	}

	@Override
	public void check() throws Exception {}

	
	@Override
	public byte[] toByteArray()
	{
		int pos = 0;
		byte[] bytes = new byte[getLength()];
		byte[] array = null;
		
		if(marketList != null)
		{
			// Each pass writes 6 bytes, matching getLength, so pos ends exactly at bytes.length.
			for(MarketCRC entity: marketList)
			{
				array = ByteArrayUtil.shortToByteArray(entity.m_nType);
				System.arraycopy(array, 0, bytes, pos, 2);
				pos += 2;
				
				array = ByteArrayUtil.intToByteArray(entity.m_lCRC);
				System.arraycopy(array, 0, bytes, pos, 4);
				pos += 4;
			}
		}
		
		return bytes;
	}
}
