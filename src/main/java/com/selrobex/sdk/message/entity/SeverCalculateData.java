package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.MarketTypeUtils;

/**
 * <p>Title: SeverCalculateData</p>
 * <p>Description: 服务器端接受到的客户端的计算数据</p>
 * 
 */
public class SeverCalculateData {

	private short stockCodeType;
	private String stockCode;
	private float upPrice;
	private float downPrice;

	/**
	 *初始化
	 * @param rb
	 * @param index
	 */
	public SeverCalculateData(byte[] rb, int index){

		stockCodeType = ByteArrayUtil.byteArrayToShort(rb, index);
		index += 2;

		// For this market value the code is a 4-byte int printed in decimal; other markets carry 6
		// bytes of text.
		if (28672 == (MarketTypeUtils.MakeMarket(stockCodeType))) {
			stockCode = String.valueOf(ByteArrayUtil.byteArrayToInt(rb, index));
		} else {
			stockCode = new String(rb, index, 6);
			// The text is cut at the first NUL. A NUL at position 0 gives an empty code.
			int idx = stockCode.indexOf(0);
			if (idx >= 0) {
				stockCode = stockCode.substring(0, idx);
			}
		}
		// Either way the code field takes 6 bytes.
		index += 6;
		
		upPrice = ByteArrayUtil.byteArrayToFloat(rb, index);
		index += 4;

		downPrice = ByteArrayUtil.byteArrayToFloat(rb, index);
	}

	/**
	 * 返回协议长度
	 * 
	 * @return
	 */
	public int getLength(){

		// 2 + 6 + 4 + 4 = 16 bytes, the same span the constructor reads.
		return 2 + 6 + 4 + 4;
	}

	/**
	 * @return the stockCodeType
	 */
	public short getCodeType() {
		return stockCodeType;
	}

	/**
	 * @return the downPrice
	 */
	public float getDownPrice() {
		return downPrice;
	}

	/**
	 * @return the stockCode
	 */
	public String getStockCode() {
		return stockCode;
	}

	/**
	 * @return the upPrice
	 */
	public float getUpPrice() {
		return upPrice;
	}
	
}
