/*
 * Parses a tick answer: after the 16-byte header it reads a count, skips two more bytes and
 * decodes fixed-length StockTick records. Each record's volume is turned from a running total into
 * the change since the previous record.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsStockTick  extends AnswerData {
	private int size;

	private List<StockTick> data;



	public AnsStockTick(byte[] buff) {
		this(buff, 0);
	}

	public List<StockTick> getData() {
		return data;
	}

	public int getSize() {
		return size;
	}

	@Override
	public byte[] getStream() {
		return stream;
	}

	public AnsStockTick(byte[] buff, int off) {

		super(buff, off);

		off += 16;

		size = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 4;

		// Caps the count at the number of whole records left; e.g. 100 bytes left with a record
		// length of 20 allows at most 5.
		int maxCount = (buff.length - off) / StockTick.getLength();
		if (size > maxCount) {
			// 报文中的条数多于实际数据时，按实际数据截断
			size = maxCount;
		}

		data = new ArrayList<StockTick>(size);

		StockTick tickData;
		long volume = 0;
		long preVolume = 0;

		for (int i = 0; i < size; i++) {
			tickData = new StockTick(buff, off);
			off += StockTick.getLength();

			volume = tickData.getVolume();
			// The first record keeps its volume because preVolume starts at 0; e.g. totals 100,
			// 130, 135 become 100, 30, 5.
			tickData.setVolume(tickData.getVolume() - preVolume);
			data.add(tickData);
			preVolume = volume;

		}

	}
}
