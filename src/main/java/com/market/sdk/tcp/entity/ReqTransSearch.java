/*
 * Fixed 16-byte request: four shorts at offsets 0, 2, 4 and 6 (begin time, end time, begin and
 * size), then 8 bytes from the code info. Each short defaults to -1 and is written as it stands if
 * its setter is never called. setCodeInfo must be called before toByteArray, because the code info
 * is dereferenced there.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class ReqTransSearch implements IQuoteRequest 
{
	public static final int LENGTH = 16; 
	
	public ReqTransSearch() {}

	@Override
	public byte[] toByteArray() 
	{
		byte[] bytes = new byte[LENGTH];
		byte[] array = null;

		array = ByteArrayUtil.shortToByteArray(mBeginTime);
		System.arraycopy(array, 0, bytes, 0, 2);
		
		array = ByteArrayUtil.shortToByteArray(mEndTime);
		System.arraycopy(array, 0, bytes, 2, 2);
		
		array = ByteArrayUtil.shortToByteArray(mBegin);
		System.arraycopy(array, 0, bytes, 4, 2);
		
		array = ByteArrayUtil.shortToByteArray(mSize);
		System.arraycopy(array, 0, bytes, 6, 2);
		
		array = this.mCodeInfo.toByteArray();
		// Exactly 8 bytes are taken from the code info's array; arraycopy throws if that array is
		// shorter.
		System.arraycopy(array, 0, bytes, 8, 8);
		
		return bytes;
	}
	
	@Override
	public int getLength() { return LENGTH; }

	@Override
	public void check() throws Exception {}
	
	public short getSize() {
		return mSize;
	}

	public void setSize(short mSize) {
		this.mSize = mSize;
	}

	private CodeInfo mCodeInfo;
	
	/**
	 * These -1 defaults go onto the wire unchanged for any field left unset.
	 */
	private short mBeginTime = -1;
	private short mEndTime = -1;
	private short mBegin = -1;
	private short mSize = -1;

	public void setBeginTime(short beginTime) 
	{
		this.mBeginTime = beginTime;
	}

	public void setEndTime(short endTime) 
	{
		this.mEndTime = endTime;
	}

	public void setBegin(short begin) 
	{
		this.mBegin = begin;
	}

	public void setCodeInfo(CodeInfo codeInfo) 
	{
		this.mCodeInfo = codeInfo;
	}
	
	public CodeInfo getCodeInfo() {
		return mCodeInfo;
	}
}
