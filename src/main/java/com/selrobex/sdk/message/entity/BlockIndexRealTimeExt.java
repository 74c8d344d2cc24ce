/*
 * Parses an index or sector real-time record: a two-byte size, a two-byte version, a 112-byte
 * YRIndexRealTimeData block, then an IndexRealTimeExt_Other block. Since the class extends
 * AbstractRealTimeData, initData copies the parsed index values into the inherited price and
 * volume fields. getLength reports the fixed LENGTH.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 指数、板块实时结构，包含 指数数据+指数其它信息
 * 
 */
public class BlockIndexRealTimeExt extends AbstractRealTimeData {
	
	/**
	 * 116 equals the 2 + 2 + 112 bytes before the IndexRealTimeExt_Other block.
	 */
	public static final int LENGTH = 116;
	private short size;
	private short version;
	private YRIndexRealTimeData indexRealTime;
	private IndexRealTimeExt_Other indexOther;

	public BlockIndexRealTimeExt(byte[] b) {
		this(b, 0);

	}

	/**
	 * Copies twelve shared fields one by one; a field added to AbstractRealTimeData is not filled
	 * unless it is added here too.
	 */
	private void initData(YRIndexRealTimeData d) {
		this.buyCount1 = d.getBuyCount1();
		this.buyPrice1 = d.getBuyPrice1();
		this.hand = d.getHand();
		this.maxPrice = d.getMaxPrice();
		this.minPrice = d.getMinPrice();
		this.nationDebtratio = d.getNationDebtratio();
		this.newPrice = d.getNewPrice();
		this.open = d.getOpen();
		this.sellCount1 = d.getSellCount1();
		this.sellPrice1 = d.getSellPrice1();
		this.total = d.getTotal();
		this.totalAmount = d.getTotalAmount();

	}
	/**
	 * 指数、板块数据
	 * @return
	 */
	public YRIndexRealTimeData getIndexRealTime() {
		return indexRealTime;
	}

	/**
	 * 指数其它数据
	 * @return
	 */
	public IndexRealTimeExt_Other getIndexOther() {
		return indexOther;
	}

	/**
	 * 版本
	 * @return
	 */
	public short getVersion() {
		return version;
	}

	public short getSize() {
		return size;
	}

	public BlockIndexRealTimeExt(byte[] b, int offset) {
		
		size = ByteArrayTool.byteArrayToShort(b, offset);
		offset += 2;
		version = ByteArrayTool.byteArrayToShort(b, offset);
		offset += 2;
		
		indexRealTime = new YRIndexRealTimeData(b, offset);
		// 因为YRIndexRealTimeData继承于AbstractRealTimeData,这里需要初始化父类的数据。
		initData(indexRealTime);
		
		// Skips the index block by a fixed 112 bytes instead of asking the parsed object for its
		// length.
		offset += 112;
		indexOther = new IndexRealTimeExt_Other(b, offset);
		

	}

	@Override
	public int getLength() {
		return LENGTH;
	}

}
