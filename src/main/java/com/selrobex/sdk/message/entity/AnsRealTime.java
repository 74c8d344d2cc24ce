/*
 * Decodes a real-time quote answer. After the 16-byte header it reads a record count, skips two
 * bytes and decodes that many variable-length records: RealTimeExtData when isExt is set (as
 * AnsRealTimeExt does), RealTimeData otherwise. If the remaining bytes divide into one 80-byte
 * YRStockAfterRealTimeExt block per record, each block is matched to its record by code and
 * attached to StockRealTimeExt data. CommUtil.settingNeedCalc runs last on both paths, with the
 * codes in parse order.
 */
package com.selrobex.sdk.message.entity;

import android.text.TextUtils;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.CommUtil;

import java.util.ArrayList;

public class AnsRealTime extends AnswerData {
	private short size;
	private short reserved;
	private ArrayList<RealTimeData> realTimeData;



	public AnsRealTime(byte[] buff) {
		this(buff, 0);
	}

	private void addRealTimeData(RealTimeData data) {
		realTimeData.add(data);
	}

	public ArrayList<RealTimeData> getRealTimeData() {
		return realTimeData;
	}

	protected short getReserved() {
		return reserved;
	}

	public short getSize() {
		return size;
	}

	protected void setSize(short size) {
		this.size = size;
	}

	public AnsRealTime(byte[] buff, int off) {
		this(buff, off, false);
	}
	/**
	 * Linear search returning the first record whose CodeInfo equals info, or null when info is
	 * null or nothing matches.
	 */
	public RealTimeData getRealTimeData(CodeInfo info) {
		if (info == null)
			return null;

		RealTimeData result = null;
		if (realTimeData != null && realTimeData.size() > 0) {
			for (int i = 0; i < realTimeData.size(); i++) {
				RealTimeData rtData = realTimeData.get(i);
				if (info.equals(rtData.getCodeInfo())) {
					return rtData;
				}
			}
		}

		return result;

	}

	/**
	 * Same search keyed by the code string; null or empty input returns null.
	 */
	public RealTimeData getRealTimeData(String info) {
		if (info == null || info.length() == 0)
			return null;

		RealTimeData result = null;
		if (realTimeData != null && realTimeData.size() > 0) {
			for (int i = 0; i < realTimeData.size(); i++) {
				RealTimeData rtData = realTimeData.get(i);
				if (info.equals(rtData.getCodeInfo().getCode())) {
					return rtData;
				}
			}
		}

		return result;

	}

	public AnsRealTime(byte[] buff, int off, boolean isExt) {
		super(buff, off);

		off += 16;

		size = ByteArrayUtil.byteArrayToShort(buff, off);
		off += (2 + 2);

		realTimeData = new ArrayList<RealTimeData>(size);

		RealTimeData rtData = null;
		int itmLen = 0;
		String codes[] = new String[size];
		for (int i = 0; i < size; i++) {

			if (isExt) {
				rtData = new RealTimeExtData(buff, off);
			} else {
				rtData = new RealTimeData(buff, off);
			}
			itmLen = rtData.getLength();
			off += (itmLen);
			// 设置
			codes[i] = rtData.getCodeInfo().getCode();
			addRealTimeData(rtData);

		}
		int leftSize = buff.length - off;
		int bondLen = 80;
		// Example: size 3 with 240 bytes left gives 240/80 = 3, so the blocks are parsed, while
		// 200 bytes gives 2, so they are skipped. Integer division also lets 250 bytes pass.
		if (leftSize / bondLen != size) {
			// 扩展数据长度不符，不解析扩展部分
			CommUtil.settingNeedCalc(codes, realTimeData);
			return;
		}
		// 带有是否需要排序的数据
		for (int i = 0; i < size; i++) {
			YRStockAfterRealTimeExt stockData = new YRStockAfterRealTimeExt(
					buff, off);
			// The offset moves by the block's own length before any skip, so a block that is not
			// attached still advances the read position.
			off += (stockData.getLength());
			if (stockData == null || stockData.getCodeInfo() == null)
				continue;

			String code = stockData.getCodeInfo().getCode();
			if (TextUtils.isEmpty(code))
				continue;

			// The lookup takes the first match, so with duplicate codes only the first record
			// receives the block.
			rtData = getRealTimeData(code);

			if (rtData == null || rtData.getData() == null)
				continue;

			// Only StockRealTimeExt payloads take the block; other data types ignore it.
			if (rtData.getData() instanceof StockRealTimeExt) {
				StockRealTimeExt stock = (StockRealTimeExt) rtData.getData();
				stock.setStockAfterRealTimeExt(stockData);

			}

		}
		CommUtil.settingNeedCalc(codes, realTimeData);

	}
}
