/*
 * Builds an 8-byte sort request from four values set through the setReq methods. They are written
 * in order as market type, count, sort type and begin position, each taking 2 bytes.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 排序请求
 * 
 *
 */
public class ReqGeneralSort implements IQuoteRequest {
	public final static int LENGTH=8;
	
	/**
	 * Held as an int but written as 2 bytes: the short cast in toByteArray keeps only the low 16
	 * bits, so 70000 goes out as 4464.
	 */
	private int mMarketType;//所要取得报价的市场类型
	private short mCount;//所要取得报价的数量
	private short mSortType;//排序类型
	private short mBegin;//开始位置
	
	/**
	 * 市场类别	
	 * @param marketType
	 */
	public void setReqMarketType(int marketType){
		mMarketType = marketType;
	}
	/**
	 * 请求数量	
	 * @param count
	 */
	public void setReqCount(short count){
		mCount = count;
	}
	/**
	 * 排序类型
	 * @param sortType
	 */
	public void setReqSortType(short sortType){
		mSortType = sortType;
	}
	/**
	 * 开始位置
	 * @param begin
	 */
	public void setReqBegin(short begin){
		mBegin = begin;
	}
	@Override
	public byte[] toByteArray() {
		byte[] buffer=new byte[LENGTH];
		int start=0;
		//market
		System.arraycopy(ByteArrayUtil.shortToByteArray((short)mMarketType), 0, buffer, start, 2);
		start+=2;
		//count
		System.arraycopy(ByteArrayUtil.shortToByteArray(mCount), 0, buffer, start, 2);
		start+=2;
		//type
		System.arraycopy(ByteArrayUtil.shortToByteArray(mSortType), 0, buffer, start, 2);
		start+=2;
		//begin
		System.arraycopy(ByteArrayUtil.shortToByteArray(mBegin), 0, buffer, start, 2);
		// No setter is required; any field left unset is written as 0.
		return buffer;
	}

	/**
	 * 校验
	 */
	@Override
	public void check() {

	}

	@Override
	public int getLength() {
		return LENGTH;
	}

}
