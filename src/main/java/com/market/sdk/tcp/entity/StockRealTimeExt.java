/*
 * Decodes an extended real-time quote: a 2-byte size, a 2-byte version, a StockRealTimeData
 * record, then a StockRealTimeExt_Other block. After parsing, the summary and level-1 values of
 * the inner record are copied into this object's inherited fields, so it answers the same base
 * getters, while levels 2 to 5 are reachable only through getStockRealTime. An after-hours
 * extension is attached only through its setter and counts toward getLength only when the protocol
 * type is not 64.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

public class StockRealTimeExt	extends AbstractRealTimeData
{

	/**
	 * 24 extra bytes = 2 size + 2 version + 20 for the StockRealTimeExt_Other block; 112 + 24 =
	 * 136, and 160 + 24 = 184 for LENGTH_INT64.
	 */
	public static final int	LENGTH	= StockRealTimeData.LENGTH + 24;
	public static final int LENGTH_INT64 = StockRealTimeData.LENGTH_INT64 + 24;

	private short size;
	private short version;

	private StockRealTimeData stockRealTime;

	private StockAfterRealTimeExt stockAfterRealTimeExt;

	private StockRealTimeExt_Other stockOther;

	public StockRealTimeExt(byte[] buf) throws Exception{
		this(buf, 0);
	}

	public StockRealTimeExt(byte[] buf, int offset) throws Exception
	{
		size = ByteArrayTool.byteArrayToShort(buf, offset);
		offset += 2;

		version = ByteArrayTool.byteArrayToShort(buf, offset);
		offset += 2;

		this.stockRealTime = new StockRealTimeData(buf, offset);
		// The inner record's length depends on the protocol type, so the next block starts either
		// 112 or 160 bytes further on.
		offset += this.stockRealTime.getLength();
		
		// Must run after stockRealTime is built, since it copies from it; the other block then
		// starts right after the inner record, and the offset is not advanced again because
		// nothing more is parsed.
		initData(stockRealTime);

		this.stockOther = new StockRealTimeExt_Other(buf,offset);

	}
	
	public StockRealTimeExt(byte[] buf, int offset,boolean isDDE) throws Exception
	{
		size = ByteArrayTool.byteArrayToShort(buf, offset);
		offset += 2;

		version = ByteArrayTool.byteArrayToShort(buf, offset);
		offset += 2;

		this.stockRealTime = new StockRealTimeData(buf, offset);
		offset += this.stockRealTime.getLength();
		
		initData(stockRealTime);

		this.stockOther = new StockRealTimeExt_Other(buf,offset);

	}
	
	/**
	 * Copies only the fields exposed by the parent's getters; levels 2 to 5 stay on the inner
	 * record.
	 */
	private void initData(StockRealTimeData rd){
		buyCount1 = rd.getBuyCount1();
		buyPrice1 = rd.getBuyPrice1(); 
		hand = rd.getHand(); 
		maxPrice = rd.getMaxPrice();
		minPrice = rd.getMinPrice();
		nationDebtratio = rd.getNationDebtratio();
		newPrice = rd.getNewPrice();
		open = rd.getOpen();
		sellCount1 = rd.getSellCount1();
		sellPrice1 = rd.getSellPrice1();
		total = rd.getTotal();
		totalAmount = rd.getTotalAmount();
	}

	public short getSize()
	{
		return size;
	}

	public short getVersion()
	{
		return version;
	}

	public StockAfterRealTimeExt getStockAfterRealTimeExt()
	{
		return stockAfterRealTimeExt;
	}

	public void setStockAfterRealTimeExt(StockAfterRealTimeExt stockAfterRealTimeExt)
	{
		this.stockAfterRealTimeExt = stockAfterRealTimeExt;
	}

	public StockRealTimeData getStockRealTime()
	{
		return stockRealTime;
	}

	public StockRealTimeExt_Other getStockOther()
	{
		return stockOther;
	}

	@Override
	public int getLength()
	{
		int len;
		// Under protocol type 64 the fixed 184 is returned and any attached after-hours extension
		// is not added; otherwise the result is the inner length plus 24, plus the extension's
		// length when one is set.
		if(DtkConfig.getInstance().getProtocolType()==64){
			len=LENGTH_INT64;
		}else{
			len = stockRealTime.getLength() + 24;
			if (stockAfterRealTimeExt != null)
			{
				len += stockAfterRealTimeExt.getLength();
			}
		}
		return len;
	}
}
