/*
 * Parses a code update time answer: after the 16-byte header it reads a 2-byte error code, then an
 * 8-byte update time with ByteArrayTool.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsSysCodeTime extends AnswerData {

	public AnsSysCodeTime(byte[] buff) {
		this(buff, 0);

	}

	public short getErrorCode() {
		return errorCode;
	}

	public long getUpdateTime() {
		return mUpdateTime;
	}

	private long mUpdateTime;//8个字节long型 用ByteArrayTool
	private short errorCode;//0 成功

	@Override
	public byte[] getStream() {
		return stream;
	}

	public AnsSysCodeTime(byte[] buff, int off) {
		super(buff, off);

		off += 16;
		// 错误号码
		 errorCode = ByteArrayUtil.byteArrayToShort(buff, off);
		 off += 2;
		 // The time is read directly after the error code, two bytes past the header.
		 mUpdateTime = ByteArrayTool.byteArrayToLong(buff, off);



	}
}
