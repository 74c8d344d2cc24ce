/*
 * Parses a transaction search answer: after the 16-byte header it reads the returned count and a
 * total count, then decodes that many fixed-length StockTick records. Each earlier record's volume
 * is replaced by its running total minus the next record's total.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsTransSearch  extends AnswerData {

	public AnsTransSearch(byte[] buff) {
		this(buff, 0);

	}

	/**
	 * Returns null for an index outside the list instead of throwing.
	 */
	public StockTick getStockTick(int index) {
		if (index > -1 && index < mTickList.size()) {

			return mTickList.get(index);
		}
		return null;

	}

	public List<StockTick> getTickList() {
		return mTickList;
	}

	public int getTotalSize() {
		return mTotalSize;
	}

	private short mTotalSize;
	private List<StockTick> mTickList;

	/**
	 * @param buff
	 * @param off
	 */
	public AnsTransSearch(byte[] buff, int off) {
		super(buff, off);

		off += 16;

		// 现在数量
		int size = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 2;

		mTotalSize = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 2;

		StockTick stockTick;
		mTickList = new ArrayList<StockTick>();
		int itmSize = StockTick.getLength();
		long volume;
		long preVolume = 0;
		long tVolume;
		for (int i = 0; i < size; i++) {
			stockTick = new StockTick(buff, off);
			volume = stockTick.getVolume();
			// Example: totals 150, 120, 100 set the first two volumes to 30 and 20, and the last
			// keeps 100 until the trim below.
			if (i != 0) {
				tVolume = preVolume - stockTick.getVolume();
				mTickList.get(i - 1).setVolume(tVolume); // 只设置相前一个的
			}
			mTickList.add(stockTick);
			off += itmSize;
			preVolume = volume;
		}
		// When the returned count differs from the total, the last record is dropped, since its
		// volume was never turned into a difference.
		if (mTotalSize != size && !mTickList.isEmpty()) {
			mTickList.remove(size - 1);
		}

	}
}
