/*
 * Parses a login answer. After the 16-byte head come a two-byte size, a two-byte error code, and
 * an opaque result.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsLogin extends AnswerData {	
	/**
	 * 返回数据
	 */
	private byte[] result;
	private int size;
	private short error;
	private short alignment;

	public AnsLogin(int bodyLength) {
		super(bodyLength);
	}

	public AnsLogin(byte[] data,int  offset) {
		super(data, offset);
		int position = offset + 16;
        size = ByteArrayUtil.byteArrayToShort( data,position);
        position += 2;

        error = ByteArrayUtil.byteArrayToShort( data,position);
        position += 2;

		// The result runs to the end of the array, not to offset plus some length: with a 100-byte
		// array and offset 0 it holds 80 bytes.
		result = new byte[data.length - position];
		System.arraycopy(data, position, result, 0, result.length);			
	}
    public short getError() {
        return error;
    }

    public byte[] getResult() {
		return result;
	}
}
