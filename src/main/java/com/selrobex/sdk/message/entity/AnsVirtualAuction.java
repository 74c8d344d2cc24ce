/*
 * Parses a virtual auction answer: the inherited constructor reads the DataHead, then a four-byte
 * count is followed by that many fixed-length StockVirtualAuction records.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsVirtualAuction extends AnswerData {

	private int size; // -1无虚线竞价数据

	private List<StockVirtualAuction> stockVirtualAuctions;

	public AnsVirtualAuction(byte[] bytes) {
		this(bytes, 0);
	}

	public List<StockVirtualAuction> getStockVirtualAuctions() {
		return stockVirtualAuctions;
	}

	public void setStockVirtualAuctions(List<StockVirtualAuction> stockVirtualAuctions) {
		this.stockVirtualAuctions = stockVirtualAuctions;
	}

	public AnsVirtualAuction(byte[] b, int offset) {
		super(b, offset);
		offset += DataHead.LENGTH;
		this.size = ByteArrayUtil.byteArrayToInt(b, offset);
		offset += 4;
		// Clamps the count to the records that fit in the remaining bytes; a count of -1 leaves
		// the list empty, since the capacity goes through Math.max with 0 and the loop does not
		// run.
		int maxsize = (b.length - offset) / StockVirtualAuction.getLength();
		if (this.size > maxsize) {
			this.size = maxsize;
		}
		stockVirtualAuctions = new ArrayList<StockVirtualAuction>(Math.max(this.size, 0));
		for (int i = 0; i < this.size; i++) {
			StockVirtualAuction auction = new StockVirtualAuction(b, offset);
			offset += StockVirtualAuction.getLength();
			stockVirtualAuctions.add(auction);
		}
	}
}
