/*
 * Encodes market id and CRC pairs as consecutive 6-byte records: a 2-byte market id followed by a
 * 4-byte CRC. addMarketCRC creates the list when it is first needed; setMarketList replaces it
 * whole.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单初始化请求对象
 * 	
 * 
 * 
 */
public class ReqSimpleInitSrv implements IQuoteRequest {

	private List<MarketCRC> marketList;// 市场crc 列表

	/**
	 * 添加市场 校验码
	 * 
	 * @param marketID
	 * @param crc
	 */
	public void addMarketCRC(short marketID, int crc) {
		if (null == marketList) {
			marketList = new ArrayList<MarketCRC>();
		}
		marketList.add(new MarketCRC(marketID, crc));
	}

	/**
	 * 获取长度
	 */
	@Override
	public int getLength() {
		// With no list the result is 0, and toByteArray then returns an empty array. Example:
		// three markets give 18 bytes.
		return marketList == null ? 0 : marketList.size() * 6;
	}
	
	public int getMarketCRCSize(){
		return marketList == null ? 0 : marketList.size() ;
	}

	/**
	 * @param marketList
	 *            the marketList to set
	 */
	public void setMarketList(List<MarketCRC> marketList) {
		this.marketList = marketList;
	}

	@Override
	public byte[] toByteArray() {
		byte[] ret = new byte[getLength()];

		if (null != marketList) {
			int start = 0;
			for (MarketCRC mcrc : marketList) {

				// MarketCRC fields are read directly, so a null element in a list given to
				// setMarketList throws NullPointerException.
				System.arraycopy(ByteArrayUtil.shortToByteArray(mcrc.m_nType),
						0, ret, start, 2);
				start += 2;
				System.arraycopy(ByteArrayUtil.intToByteArray(mcrc.m_lCRC), 0,
						ret, start, 4);
				start += 4;

			}
		}

		return ret;
	}

	/**
	 * 校验
	 */
	@Override
	public void check() {

	}
}
