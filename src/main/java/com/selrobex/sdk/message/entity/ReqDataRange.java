package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 数据范围
 * 
 *
 */
public class ReqDataRange implements IQuoteRequest {
	
	public static final int LENGTH = 8;
	
	private long beginPos;// 开始分钟
	private long endPos;// 结束分钟

	/**
	 * @return the beginPos
	 */
	public long getBeginPos() {
		return beginPos;
	}

	/**
	 * @return the endPos
	 */
	public long getEndPos() {
		return endPos;
	}

	
	/**
	 * @param beginPos the beginPos to set
	 */
	public void setBeginPos(long beginPos) {
		this.beginPos = beginPos;
	}

	/**
	 * @param endPos the endPos to set
	 */
	public void setEndPos(long endPos) {
		this.endPos = endPos;
	}
	@Override
	public byte[] toByteArray() {
		byte[] result = new byte[LENGTH];
		// Each position takes the first 4 bytes of its longToByteArray result. beginPos goes at
		// offset 0 and endPos at offset 4, filling LENGTH = 8.
		System.arraycopy(ByteArrayUtil.longToByteArray(beginPos), 0, result, 0, 4);
		System.arraycopy(ByteArrayUtil.longToByteArray(endPos), 0, result, 4, 4);
		return result;
	}

	@Override
	public int getLength() {
		return LENGTH;
	}

	 /**
	  * This int overload widens to long and writes the same field as setEndPos(long).
	  */
	 public void setEndPos(int endPos) {
		 this.endPos = endPos;
	 }

	/**
	 * 输入参数校验
	 */
	@Override
	public void check() {

	}

}
