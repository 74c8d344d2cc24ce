/*
 * Base class for answer packets: it holds the parsed DataHead and the raw packet bytes in stream,
 * which subclasses fill in from their constructors. The constructors differ in how the header is
 * obtained: built empty with a given type, typed from the first two bytes of the packet, or parsed
 * in full from an offset.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.AnsInterface;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 有应答码的数据包括：请求信息+应答码+其他
 * 
 */
public class AnswerData implements AnsInterface{

	protected DataHead dataHead;
	public static final int HEADER_LENGTH = 8;
	/** Length of the DataHead that starts every answer; payloads are read from here. */
	public static final int HEADLENGTH = 16;
	public static final int OFFSET_LENGTH = 10;
	protected byte[] stream = null;

	public AnswerData() {
		this.stream = null;
	}

	public DataHead getDataHead() {
		return dataHead;
	}

	public byte[] getStream() {
		return stream;
	}

	public void setDataHead(DataHead dataHead) {
		this.dataHead = dataHead;
	}

	public AnswerData(int type) {
		this.stream = null;
		this.dataHead = new DataHead();
		dataHead.setType(type);
	}

	/**
	 * With a null buffer neither stream nor dataHead is set, so dataHead stays null.
	 */
	public AnswerData(int type, byte[] b) {
		if (b != null) {
			this.stream = b;
			this.dataHead = new DataHead();
			dataHead.setType(type);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param b
	 *            包文
	 */
	public AnswerData(byte[] b) {
		if (b != null) {
			this.stream = b;
			this.dataHead = new DataHead();
			// Only the type is taken from the first two bytes, as an unsigned short; the other
			// header fields keep their defaults.
			int type = ByteArrayUtil.byteArrayToUnsignedShort(b, 0);
			dataHead.setType(type);
		}
	}

	public AnswerData(byte[] b, int offset) {
		this.stream = null;
		// When fewer than DataHead.LENGTH bytes remain at offset, both dataHead and stream stay
		// null, and callers must check for that.
		if (b != null && b.length >= (offset + DataHead.LENGTH)) {
			this.dataHead = new DataHead(b, offset);
			this.stream = b;
		}
	}
}
