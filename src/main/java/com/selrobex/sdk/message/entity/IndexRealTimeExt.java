/*
 * Parses an index quote record that starts with a 2-byte size and a 2-byte version. A quote block
 * follows, then an extra block whose position depends on the configured protocol type. The parsed
 * quote's summary values are copied into the inherited AbstractRealTimeData fields. Both the
 * constructor and getLength branch on DtkConfig's protocol type, so it must be the same at parse
 * time and at length time.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

public class IndexRealTimeExt extends AbstractRealTimeData{
	/**
	 * 报文长度
	 */
	public  static final int   LENGTH = 104;
	
	private short size;
	private short version;
	private YRIndexRealTimeData	indexRealTime;
	private StockRealTimeExt_Other stockOther;
	
	public IndexRealTimeExt(byte[] in)
	{
		this(in,0);
	}
	
	@Override
	public int getLength()
	{
		// Returns 184 bytes when the protocol type is 64 and 136 otherwise; this value, not
		// LENGTH, is what the override reports.
		return DtkConfig.getInstance().getProtocolType() == 64 ? 184 : 136;
	}
	
	public IndexRealTimeExt(byte[] in,int offset){
		size = ByteArrayTool.byteArrayToShort(in, offset);offset += 2;
		version = ByteArrayTool.byteArrayToShort(in, offset);offset += 2;
		indexRealTime = new YRIndexRealTimeData(in,offset);
		// The quote block is skipped by a fixed 160 or 112 bytes, so stockOther begins at offset +
		// 4 + 160 = offset + 164 in protocol 64, or at offset + 116 otherwise.
		int length =  DtkConfig.getInstance().getProtocolType() == 64 ? 160 : 112;
		initData(indexRealTime);
		offset = length + offset;
		stockOther = new StockRealTimeExt_Other(in,offset);
	}
	
	private void initData(YRIndexRealTimeData data){
		buyCount1=data.getBuyCount1();
		buyPrice1=data.getBuyPrice1();
		hand=data.getHand();;
		maxPrice=data.getMaxPrice();
		minPrice=data.getMinPrice();
		nationDebtratio=data.getNationDebtratio();
		newPrice=data.getNewPrice();
		open=data.getOpen();
		sellCount1=data.getSellCount1();
		sellPrice1=data.getSellPrice1();
		total=data.getTotal();
		totalAmount=data.getTotalAmount();
		
	}

	public YRIndexRealTimeData getIndexRealTime() {
		return indexRealTime;
	}

	public short getSize() {
		return size;
	}

	public StockRealTimeExt_Other getStockOther() {
		return stockOther;
	}

	public short getVersion() {
		return version;
	}

	
}
