package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * <pre>
 * 现货信息
 * struct SpotRealTime_OrderBuy
 * 		{
 * 			int Price;//买/卖的价格处
 * 			int Qty;//买/卖的数量

 *		};
 *  </pre>
 * 
 * 
 */
public class SpotRealTime_OrderUnit {
	public static final int LENGTH = 8;
	private long price;
	private long qty;

	public SpotRealTime_OrderUnit(byte[] rb) {
		// Reads from offset 0.
		this(rb, 0);
	}

	/**
	 * 买或卖的价格
	 * 
	 * @return
	 */
	public long getPrice() {
		return price;
	}

	/**
	 * 买或卖的数量
	 * 
	 * @return
	 */
	public long getQty() {
		return qty;
	}

	/**
	 * 初始化
	 * 
	 * @param rb
	 * @param index
	 */
	public SpotRealTime_OrderUnit(byte[] rb, int index) {
		// Price then quantity, each a 4-byte unsigned value widened to long, for 8 bytes in all,
		// which is LENGTH.
		price = ByteArrayTool.byteArrayToInt_unsigned(rb, index);
		index += 4;
		qty = ByteArrayTool.byteArrayToInt_unsigned(rb, index);
	}

}
