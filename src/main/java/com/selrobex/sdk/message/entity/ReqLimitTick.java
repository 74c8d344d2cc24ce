/*
 * Encodes a tick request into 12 bytes: the code info's bytes, then a 2-byte count.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 分笔信息请求
 *
 */
public class ReqLimitTick implements IQuoteRequest {
	
	public static final int LENGTH=12;// 12个字节
	
	private CodeInfo codeInfo;
	private short count;
	
	
	/**
	 * @return the codeInfo
	 */
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}


	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
	
	
	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}


	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		// The int is narrowed to a short, keeping only the low 16 bits, so 65537 is stored as 1.
		this.count = (short) count;
	}


	@Override
	public void check() {

	}

	@Override
	public byte[] toByteArray() {
		byte[] result = new byte[LENGTH];
		int start=0;
		// codeInfo must be set before serializing, because check does not test it. The count is
		// placed right after however many bytes codeInfo.getLength reports.
		System.arraycopy(codeInfo.toByteArray(), 0, result, start, codeInfo.getLength());
		start+=codeInfo.getLength();
		System.arraycopy(ByteArrayUtil.shortToByteArray(count), 0, result, start, 2);
		
		return result;
		
	}

	@Override
	public int getLength() {
		
		return LENGTH;
	}

}
