/*
 * Parses the extended trend answer with the same steps as AnsTrendData, but with larger real-time
 * blocks and PriceVolExtItem records stored in the inherited priceVolItems list. The parent's
 * parsing constructor is private, so this one repeats the layout and sets otherData and size
 * through the setters.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

public class AnsTrendExtData extends AnsTrendData {

	public AnsTrendExtData(byte[] b) {
		this(b, 0);
		this.stream = b;
	}

	public AnsTrendExtData(byte[] b, int offset) {
		dataHead = new DataHead(b, offset);
		offset += DataHead.LENGTH;
		short size = ByteArrayUtil.byteArrayToShort(b, offset);
		offset += 4;
		setOtherData(new StockOtherData(b, offset));
		offset += StockOtherData.getLength();
		// 实时数据长度随协议版本而不同
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(), b, offset);
			offset += 184;
		} else {
			realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(), b, offset, true);
			offset += 136;
		}
		int plength = PriceVolExtItem.getExtLength();
		int maxsize = (b.length - offset) / plength;
		if (size > maxsize) {
			size = (short) maxsize;
		}
		if (size < 0) {
			size = 0;
		}
		// The clamped count is stored, so getSize matches the number of parsed items.
		setSize(size);
		priceVolItems = new ArrayList<PriceVolItem>(size);
		for (int i = 0; i < size; i++) {
			PriceVolExtItem item = new PriceVolExtItem(b, offset);
			priceVolItems.add(item);
			offset += plength;
		}
	}
}
