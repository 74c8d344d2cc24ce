/*
 * Parses a login answer: after the 16-byte header it reads a 2-byte size and a 2-byte error code,
 * then copies every remaining byte into result.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsLogin extends AnswerData {

	private short alignment;
	private int size;
	private short error;
	private byte[] result;


	public AnsLogin(int id) {
		super(id);
	}

	public short getError() {
		return error;
	}

	public byte[] getResult() {
		return result;
	}

	public AnsLogin(byte[] buff, int off) {
		super(buff, off);

		off += 16;
		size = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 2;
		error = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 2;

		// The result runs to the end of the buffer, independent of the size field.
		result = new byte[buff.length - off];
		System.arraycopy(buff, off, result, 0, result.length);

	}


}
