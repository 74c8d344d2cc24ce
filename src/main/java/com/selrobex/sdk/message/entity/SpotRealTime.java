/*
 * Decodes a spot market snapshot from a byte array, starting at a given offset. The record holds
 * price and volume fields, an optional turnover float, five bid and five offer levels, then
 * settlement and position fields and a final hand value. All parsing happens in the constructor,
 * which moves a local offset forward field by field. initData then copies the best bid and offer
 * into the inherited level-1 fields. The layout depends on the protocol type read from DtkConfig.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 现货实时数据
 * 
 * 
 */
public class SpotRealTime extends AbstractRealTimeData {

	/**
	 * Made up of 28 leading bytes including turnover, 80 bytes of order book and 28 trailing bytes
	 * including hand: 28 + 80 + 28 = 136.
	 */
	public static final int LENGTH = 136;

	/**
	 * Depth of each side of the book. Each level is read as 8 bytes.
	 */
	private final int SPOT_BS_NR = 5;
	/**
	 * 买盘 spot_real_time_orderBuy[5]
	 */
	private SpotRealTime_OrderUnit[] bid = new SpotRealTime_OrderUnit[SPOT_BS_NR];
	
	/**
	 * 卖盘 spot_real_time_orderOffer[5]
	 */
	private SpotRealTime_OrderUnit[] offer = new SpotRealTime_OrderUnit[SPOT_BS_NR];
	
	/**
	 * 昨持仓
	 */
	private long position;
	/**
	 * 均价
	 */
	private long avgPrice;
	/**
	 * 昨结算
	 */
	private long preJieSuanPrice;
	/**
	 * 今结算
	 */
	private long jieSuanPrice;
	/**
	 * 持仓
	 */
	private long orderAmount;
	/**
	 * 仓差
	 */
	private long prevPosition;

	/**
	 * 保留
	 */
	private long reserved;

	/**
	 * 
	 * @param rb
	 * @param index
	 *            索引
	 */
	public SpotRealTime(byte[] rb, int index) {

		open = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		maxPrice = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		minPrice = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		newPrice = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		// Volume and position fields use the unsigned reader, while prices use the signed one.
		total = ByteArrayTool.byteArrayToInt_unsigned(rb, index);
		index += 4;

		position = ByteArrayTool.byteArrayToInt_unsigned(rb, index);
		index += 4;

		// 协议类型 64 不含成交金额字段
		if (DtkConfig.getInstance().getProtocolType() != 64) {
			// When this field is skipped, every later field starts 4 bytes earlier.
			totalAmount = ByteArrayUtil.byteArrayToFloat(rb, index);
			index += 4;
		}
		int i;
		// Bid levels are read first in 8-byte steps, then the offer levels. With turnover present,
		// bid[0] starts 28 bytes past the starting offset; without it, 24 bytes.
		for (i = 0; i < SPOT_BS_NR; i++) {
			bid[i] = new SpotRealTime_OrderUnit(rb, index);
			index += 8;
		}
		for (i = 0; i < SPOT_BS_NR; i++) {
			offer[i] = new SpotRealTime_OrderUnit(rb, index);
			index += 8;
		}

		avgPrice = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		preJieSuanPrice = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		jieSuanPrice = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		orderAmount = ByteArrayTool.byteArrayToInt_unsigned(rb, index);
		index += 4;

		prevPosition = ByteArrayTool.byteArrayToInt_unsigned(rb, index);
		index += 4;

		reserved = ByteArrayTool.byteArrayToInt(rb, index);
		index += 4;

		hand = ByteArrayTool.byteArrayToInt(rb, index);
		// Must come after both loops, because initData reads offer[0] and bid[0].
		initData();
	}

	private void initData() {
		// Prices and quantities are narrowed from long to int to fit the inherited fields.
		sellPrice1 = (int) offer[0].getPrice();
		sellCount1 = (int) offer[0].getQty();
		buyPrice1 = (int) bid[0].getPrice();
		buyCount1 = (int) bid[0].getQty();
	}

	/**
	 * 取均价
	 * 
	 * @return
	 */
	public long getAvgPrice() {
		return avgPrice;
	}

	/**
	 * 买盘
	 */
	public SpotRealTime_OrderUnit[] getBid() {
		// Returns the internal array itself, so a caller's changes to it show up in this object.
		return bid;
	}

	/**
	 * 今结算
	 */
	public long getJieSuanPrice() {
		return jieSuanPrice;
	}

	/**
	 * 卖盘
	 * 
	 * @return
	 */
	public SpotRealTime_OrderUnit[] getOffer() {
		// Also the internal array. Replacing it through setOffer does not refresh the level-1
		// fields set by initData.
		return offer;
	}

	/**
	 * 持仓
	 * 
	 * @return
	 */
	public long getOrderAmount() {
		return orderAmount;
	}

	/**
	 * 昨持仓
	 * 
	 * @return
	 */
	public long getPosition() {
		return position;
	}

	/**
	 * 昨结算
	 * 
	 * @return
	 */
	public long getPreJieSuanPrice() {
		return preJieSuanPrice;
	}

	/**
	 * 昨持仓-持仓
	 * 
	 * @return
	 */
	public long getPrevPosition() {
		return prevPosition;
	}

	/**
	 * 保留
	 * 
	 * @return
	 */
	public long getReserved() {
		return reserved;
	}

	public void setAvgPrice(long avgPrice) {
		this.avgPrice = avgPrice;
	}

	public void setBid(SpotRealTime_OrderUnit[] orderBuy) {
		this.bid = orderBuy;
	}

	public void setJieSuanPrice(long jieSuanPrice) {
		this.jieSuanPrice = jieSuanPrice;
	}

	public void setOffer(SpotRealTime_OrderUnit[] orderOffer) {
		this.offer = orderOffer;
	}

	public void setOrderAmount(long orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public void setPreJieSuanPrice(long preJieSuanPrice) {
		this.preJieSuanPrice = preJieSuanPrice;
	}

	public void setPrevPosition(long prevPosition) {
		this.prevPosition = prevPosition;
	}

	public void setReserved(long reserved) {
		this.reserved = reserved;
	}

	@Override
	public int getLength() {
		return LENGTH;
	}
}
