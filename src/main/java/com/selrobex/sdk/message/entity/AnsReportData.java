/*
 * Decodes a report answer. After the 16-byte header it reads a record count and a 2-byte reserved
 * field, then that many variable-length RealTimeExtData records, each advancing the offset by its
 * own length. The record codes, in parse order, are passed with the list to
 * CommUtil.settingNeedCalc once parsing ends.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.CommUtil;

import java.util.ArrayList;

public class AnsReportData extends AnswerData {
	private short size;
	private short reserved;
	private ArrayList<RealTimeData> realTimeData;


	public AnsReportData(byte[] buff) {
		this(buff, 0);
	}

	private void addRealTimeData(RealTimeData data) {
		realTimeData.add(data);
	}

	public ArrayList<RealTimeData> getRealTimeData() {
		return realTimeData;
	}

	public short getReserved() {
		return reserved;
	}

	public short getSize() {
		return size;
	}

	public void setSize(short size) {
		this.size = size;
	}

	public AnsReportData(byte[] buff, int off) {

		super(buff, off);

		off += 16;

		size = ByteArrayUtil.byteArrayToShort(buff, off);
		off = off + 2;
		reserved = ByteArrayUtil.byteArrayToShort(buff, off);
		off = off + 2;

		realTimeData = new ArrayList<RealTimeData>(size);
		RealTimeExtData rtData = null;
		String codes[] = new String[size];
		for (int i = 0; i < size; i++) {
			rtData = new RealTimeExtData(buff, off);
			codes[i] = rtData.getCodeInfo().getCode();
			off += (rtData.getLength());
			addRealTimeData(rtData);

		}
		CommUtil.settingNeedCalc(codes, realTimeData);

	}
	/**
	 * Linear search for the first record whose CodeInfo equals info; returns null for null info or
	 * when nothing matches.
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
}
