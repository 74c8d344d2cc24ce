/*
 * Parses a system notification: after the 16-byte header it reads a 2-byte action and a 4-byte
 * content length, then decodes that many bytes as the notification text.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsSysNotify extends AnswerData {
	private short mAction;
	private int mSize;
	private String mNotifyContent;

	public AnsSysNotify(byte[] buff) {
		this(buff, 0);

	}

	public short getAction() {
		return mAction;
	}

	public String getNotifyContent() {
		return mNotifyContent;
	}

	public int getSize() {
		return mSize;
	}

	@Override
	public byte[] getStream() {
		return stream;
	}

	public AnsSysNotify(byte[] buff, int off) {
		super(buff, off);

		off += 16;

		mAction = ByteArrayUtil.byteArrayToShort(buff,off);
		off = off + 2;
		mSize = ByteArrayUtil.byteArrayToInt(buff, off);
		off = off + 4;
		// Uses the platform default charset; a length past the end of the buffer makes the String
		// constructor throw IndexOutOfBoundsException.
		mNotifyContent = new String(buff, off, mSize);

	}
}
