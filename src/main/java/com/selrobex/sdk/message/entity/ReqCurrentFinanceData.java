/*
 * Encodes a finance-data request as a fixed 4-byte payload holding lastDate.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 获取最新财务数据
 * 
 *
 */
public class ReqCurrentFinanceData implements IQuoteRequest {
	
	public static final int LENGTH=4;
	private long lastDate;
	
	public long getLastDate() {
		return lastDate;
	}

	public void setLastDate(long lastDate){
		this.lastDate = lastDate;
	}
	
	@Override
	public byte[] toByteArray() {
		byte[] bs = new byte[getLength()];
		// Only the first 4 bytes produced by longToByteArray are copied, filling the LENGTH-sized
		// buffer exactly.
		System.arraycopy(ByteArrayUtil.longToByteArray(lastDate), 0, bs, 0, 4);
		return bs;
	}

	@Override
	public void check() {
		
	}

	@Override
	public int getLength() {
		return LENGTH;
	}

}
