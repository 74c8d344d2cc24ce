/*
 * Decodes an extended index quote: a 2-byte size and a 2-byte version header, an embedded
 * IndexRealTimeData block, then a StockRealTimeExt_Other block. The embedded block's inherited
 * quote fields are copied onto this object, so it answers the AbstractRealTimeData getters with
 * the same values.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 指数扩展版的行情
 */
public class IndexRealTimeExt extends AbstractRealTimeData {

	/**
	 * 数据的长度
	 */
	public static final int LENGTH = 104;
	
	/**
	 * 数据占多少个字节
	 */
	private short size;
	
	/**
	 * 版本号
	 */
	private short version;
	
	/**
	 * IndexRealTimeData 行情数据
	 */
	private IndexRealTimeData indexRealTime;
	
	/**
	 * StockRealTimeExt_Other 行情数据值
	 * @see StockRealTimeExt_Other
	 */
	private StockRealTimeExt_Other stockOther;
	
	/**
	 * 功能：IndexRealTimeExt构造函数，实现对象的初始化
	 *
	 * @param data 字节数据
	 * @throws Exception 异常
	 */
	public IndexRealTimeExt( byte[] data ) throws Exception{
		this(data, 0);
	}

	/**
	 * 功能：IndexRealTimeExt的构造函数
	 *
	 * @param data 字节数组
	 * @param offset 偏移位置
	 * @throws Exception 异常
	 */
	public IndexRealTimeExt(byte[] data, int offset) throws Exception {
		
		int valueOffset = offset;
		// size and version are read before any bounds check; the first check is the one inside the
		// IndexRealTimeData constructor.
		size = ByteArrayTool.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		version = ByteArrayTool.byteArrayToShort(data, valueOffset);
		valueOffset += 2;
		
		//indexRealTime
		indexRealTime = new IndexRealTimeData(data, valueOffset);
		// The cursor skips a fixed 112 bytes (160 under type 64) past the header. That is more
		// than IndexRealTimeData's own 80 or 88, so stockOther starts at offset+116 or offset+164.
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			valueOffset += 160;
		} else {
			valueOffset += 112;
		}
		// Copies twelve inherited fields from the embedded record, so it must run after
		// indexRealTime is assigned.
		initData(indexRealTime);
		
		//stockOther
		stockOther = new StockRealTimeExt_Other(data, valueOffset);
		
	}
	/**
	 * indexRealTimeData 赋值给自身
	 */
	private void initData(IndexRealTimeData indexRealTimeData){
		this.buyCount1 = indexRealTimeData.getBuyCount1();
		this.buyPrice1 = indexRealTimeData.getBuyPrice1();
		this.hand = indexRealTimeData.getHand();
		this.maxPrice = indexRealTimeData.getMaxPrice();
		this.minPrice = indexRealTimeData.getMinPrice();
		this.nationDebtratio = indexRealTimeData.getNationDebtratio();
		this.newPrice = indexRealTimeData.getNewPrice();
		this.open = indexRealTimeData.getOpen();
		this.sellCount1 = indexRealTimeData.getSellCount1();
		this.sellPrice1 = indexRealTimeData.getSellPrice1();
		this.total = indexRealTimeData.getTotal();
		this.totalAmount = indexRealTimeData.getTotalAmount();
	}
	/**
	 * 获取数据的长度
	 * @return
	 */
	public short getSize() {
		return size;
	}

	/**
	 * 获取版本号
	 * @return
	 */
	public short getVersion() {
		return version;
	}

	/**
	 * 获取 indexRealTime 行情数据
	 * @return
	 */
	public IndexRealTimeData getIndexRealTime() {
		return indexRealTime;
	}

	/**
	 * 获取 stockOther 行情数据
	 * @return
	 */
	public StockRealTimeExt_Other getStockOther() {
		return stockOther;
	}

	/**
	 * 获取对象的实际长度
	 */
	@Override
	public int getLength() {
		// 136 = 4 header + 112 + 20, and 184 = 4 + 160 + 20, so 20 bytes are counted from
		// stockOther's start in both modes.
		return DtkConfig.getInstance().getProtocolType() == 64 ? 184 : 136;			
	}
}
