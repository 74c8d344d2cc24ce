/*
 * Reads and writes the 16-byte header that starts each request and answer: a two-byte type, one
 * byte each for index, a not-empty flag, operator and srv, a two-byte key, and an 8-byte CodeInfo
 * held as privateKey. Parsing and toByteArray use the same offsets, with type and key limited to
 * 16 bits.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class DataHead implements IQuoteRequest {
	
	private byte index = 0;
	/**
	 * notEmptyPacket and srv have no accessors and are filled only by parsing; a header built in
	 * code writes them as zero.
	 */
	private byte notEmptyPacket;
	private int key;
	private int type;
	private byte operator;
	private byte srv;
	private CodeInfo privateKey;

	public DataHead() {
		this(0);
	}

	public DataHead(int index) {
		super();
		this.index = (byte) index;
	}

	public DataHead(byte[] b) {
		this(b, 0);
	}

	/**
	 * 构造函数
	 * 
	 * @param b
	 *            包文
	 */
	public DataHead(byte[] b, int offset) {
		// A null or short buffer leaves every field at its default, including a null privateKey.
		if (b != null && b.length >= (offset + DataHead.LENGTH)) {
			this.type = ByteArrayUtil.byteArrayToUnsignedShort(b, offset);
			offset += 2;
			this.index = b[offset++];
			this.notEmptyPacket = b[offset++];
			this.operator = b[offset++];
			this.srv = b[offset++];
			this.key = ByteArrayUtil.byteArrayToUnsignedShort(b, offset);
			offset += 2;
			this.privateKey = new CodeInfo(b, offset);
		}
	}

	public byte getIndex() {
		return index;
	}

	public int getKey() {
		return key;
	}

	public byte getOperator() {
		return operator;
	}

	public CodeInfo getPrivateKey() {
		return privateKey;
	}

	public int getType() {
		return type;
	}

	public void setIndex(byte index) {
		this.index = index;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setOperator(byte operator) {
		this.operator = operator;
	}

	public void setPrivateKey(CodeInfo privateKey) {
		this.privateKey = privateKey;
	}

	/**
	 * Only the low 16 bits are written, so values above 65535 lose their upper bits; 36862 still
	 * round-trips because the parser reads it back unsigned.
	 */
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public byte[] toByteArray() {
		byte[] b = new byte[DataHead.LENGTH];
		System.arraycopy(ByteArrayUtil.shortToByteArray((short) this.type), 0,
				b, 0, 2);
		b[2] = index;
		b[3] = notEmptyPacket;
		b[4] = operator;
		b[5] = srv;
		System.arraycopy(ByteArrayUtil.shortToByteArray((short) this.key), 0,
				b, 6, 2);
		// Without a privateKey, bytes 8 to 15 stay zero.
		if (privateKey != null) {
			System.arraycopy(privateKey.toByteArray(), 0, b, 8, CodeInfo.LENGTH);
		}
		return b;
	}

	public static final int LENGTH = 16;
	@Override
	public void check() {
	}
	@Override
	public int getLength() {
		return LENGTH;
	}

}
