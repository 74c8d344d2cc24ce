/*
 * Parses a server time answer by reading one 4-byte integer right after the 16-byte header into
 * the date-time field.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class AnsServerTime extends AnswerData {

	public int getDateTime() {
		return mDateTime;
	}

	public void setDateTime(int mDateTime) {
		this.mDateTime = mDateTime;
	}

	private int mDateTime;

	public AnsServerTime(byte[] buff, int off) {
		super(buff, off);
		off += 16;
		
		mDateTime = ByteArrayTool.byteArrayToInt(buff, off);
	
	}
}
