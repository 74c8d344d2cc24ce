/*
 * Encodes a tick search into 16 bytes: begin time, end time, begin index and size at 2 bytes each,
 * followed by 8 bytes of code info. Every short starts at -1, so any field left unset is sent as
 * -1.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 分笔查询
 * 
 * <pre>
 * 获取指定品种的分笔信息。
 * 缺省（-1,未给值）表示上一时间点开始的全部交易数据。
 * </pre>
 *
 */
public class ReqTransSearch implements IQuoteRequest {
	
	public static final int LENGTH=16;//16个字节
	
	private short mBeginTime = -1;//开始时刻（-1表示上一时间点开始）
	private short mEndTime = -1;//结束时刻（-1表示到当前时刻）
	private short mBegin = -1;//StockData数组的开始下标（-1表示为上一时间点开始）
	private short mSize  = -1;//所要请求的StockData的数量 （≧0）
	/**
	 * Must be set before toByteArray is called. check does not verify it, and a null value throws
	 * NullPointerException during serialization.
	 */
	private CodeInfo mCodeInfo;
	
	public CodeInfo getCodeInfo() {
		return mCodeInfo;
	}

	public short getSize() {
		return mSize;
	}

	public void setBegin(short begin) {
		mBegin = begin;
	}

	public void setBeginTime(short beginTime) {
		mBeginTime = beginTime;
	}

	public void setCodeInfo(CodeInfo erCodeInfo) {
		mCodeInfo = erCodeInfo;
	}

	public void setEndTime(short endTime) {
		mEndTime = endTime;
	}

	public void setSize(short size) {
		mSize = size;
	}

	  /**
     * toByteArray
     * <p/>
     * Direction:             in Accmod:NULL
     * Param: 无
     * Return:                 输入数据缓冲
     * <p/>
     * 说明  转换输入数据到字节数据
     */
	@Override
	public byte[] toByteArray() {
		 byte[] buffer;

		 buffer = new byte[LENGTH];
	        int start=0;
		 System.arraycopy(ByteArrayUtil.shortToByteArray(mBeginTime), 0, buffer, start, 2);
		 start+=2;
		 System.arraycopy(ByteArrayUtil.shortToByteArray(mEndTime), 0, buffer, start, 2);

		 start+=2;
		 System.arraycopy(ByteArrayUtil.shortToByteArray(mBegin), 0, buffer, start, 2);
		 start+=2;

		 System.arraycopy(ByteArrayUtil.shortToByteArray(mSize), 0, buffer, start, 2);
		 start+=2;
		 
		 // The code info fills bytes 8 to 15 of the buffer, so CodeInfo.toByteArray must return at
		 // least 8 bytes.
		 System.arraycopy(mCodeInfo.toByteArray(), 0, buffer, start, 8);
		
	        return buffer;
	}

	@Override
	public void check() {

	}

	@Override
	public int getLength() {
		return LENGTH;
	}
}
