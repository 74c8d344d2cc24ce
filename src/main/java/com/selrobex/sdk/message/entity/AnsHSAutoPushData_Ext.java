/*
 * Parses an auto-push answer: after the 16-byte header it reads a 4-byte size, then hands the
 * buffer from that point to CommRealTimeDataExt for decoding.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class AnsHSAutoPushData_Ext extends AnswerData {
	/**
	 * 排序个数
	 */
	private int size;

	private CommRealTimeDataExt commRealTimeData_ext;

	public AnsHSAutoPushData_Ext(byte[] buff, int off) {
		super(buff, off);

		off += 16;
		// The size is only stored, and a single CommRealTimeDataExt is decoded whatever its value.
		size = ByteArrayTool.byteArrayToInt(buff, off);
		off += 4;
		commRealTimeData_ext = new CommRealTimeDataExt(buff, off);

	}

	public CommRealTimeDataExt getCommRealTimeData_ext() {
		return commRealTimeData_ext;
	}

	public int getSize() {
		return size;
	}

	public void setCommRealTimeData_ext(
			CommRealTimeDataExt commRealTimeData_ext) {
		this.commRealTimeData_ext = commRealTimeData_ext;
	}

	public void setSize(int size) {
		this.size = size;
	}

}
