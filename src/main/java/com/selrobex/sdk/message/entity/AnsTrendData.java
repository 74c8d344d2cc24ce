/*
 * Parses a trend answer from a byte buffer: a DataHead, a count, a StockOtherData block, a
 * real-time block whose length depends on the configured protocol type, then that many
 * PriceVolItem records. The count is clamped to what the remaining bytes can hold, so a short
 * buffer yields fewer items and a negative count yields none.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

public class AnsTrendData extends AbstractTrend{
	private short size; // 集合竞价时，实际个数省去重复的
	private StockOtherData otherData;

	public AnsTrendData(byte[] b) {
		// Parses from offset 0, then keeps the whole buffer in stream.
		this(b,0);
		this.stream = b;
	}

	public AnsTrendData() {
	}

	public StockOtherData getOtherData() {
		return otherData;
	}

	public short getSize() {
		return size;
	}

	public void setOtherData(StockOtherData otherData) {
		this.otherData = otherData;
	}

	public void setSize(short size) {
		this.size = size;
	}

	private AnsTrendData(byte[] b, int offset) {
		dataHead = new DataHead(b, offset);
		offset += DataHead.LENGTH;
		this.size = ByteArrayUtil.byteArrayToShort(b, offset);
		// The count is read as a short, yet four bytes are skipped, so the two bytes after it are
		// not used.
		offset += 4;
		otherData = new StockOtherData(b, offset);
		offset += StockOtherData.getLength();
		realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(),b, offset);

		// 实时数据长度随协议版本而不同
		if (DtkConfig.getInstance().getProtocolType() == 64) {
			offset += 160;
		} else {
			offset += 112;
		}
		int plength = PriceVolItem.getLength();
		// If 100 bytes remain and plength were 24, maxsize would be 4 and a declared size of 10
		// would become 4.
		int maxsize = (b.length - offset) / plength;
		if (this.size > maxsize) {
			this.size = (short) maxsize;
		}
		// A signed short can arrive negative; it becomes 0, so the ArrayList capacity is never
		// negative and the loop does not run.
		if (this.size < 0) {
			this.size = 0;
		}
		priceVolItems = new ArrayList<PriceVolItem>(size);
		for (int i = 0; i < size; i++) {
			PriceVolItem item = new PriceVolItem(b, offset);
			priceVolItems.add(item);
			offset += plength;
		}
	}
}
