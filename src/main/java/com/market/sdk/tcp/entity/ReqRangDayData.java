/*
 * Serializes a day-data request that extends its parent's request with a count and a list of date
 * ranges. The wire form is the parent's bytes, then a 4-byte count, then each non-null range's
 * bytes in list order. getLength and toByteArray both skip null entries, so the allocated buffer
 * and the bytes written stay the same size. The count written is whatever dataRangCount holds,
 * which addReqDataRanges and setReqDataRanges update.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定日期的分时请求
 */
public class ReqRangDayData extends ReqDayData 
{
	/**
	 * 请求数量
	 */
	private int dataRangCount;
	
	/**
	 * 指定 的日期n个
	 */
	private List<ReqDataRange> reqDataRanges;
	
	public ReqRangDayData() {}

	public int getDataRangCount()
	{
		return dataRangCount;
	}

	public void setDataRangCount(int dataRangCount) 
	{
		this.dataRangCount = dataRangCount;
	}

	public List<ReqDataRange> getReqDataRanges() 
	{
		return reqDataRanges;
	}

	public void addReqDataRanges(ReqDataRange reqDataRange) 
	{
		if(reqDataRanges == null) {
			reqDataRanges = new ArrayList<ReqDataRange>();
		}
		// Each add bumps the count by one, so after three adds on a fresh object the count is 3.
		dataRangCount++;
		reqDataRanges.add(reqDataRange);
	}
	
	public void setReqDataRanges(List<ReqDataRange> reqDataRanges)
	{
		this.reqDataRanges = reqDataRanges;
		// The count is taken from the new list's size; passing null throws NullPointerException
		// here.
		dataRangCount = reqDataRanges.size();
	}

	@Override
	public int getLength() {
		// The 4 bytes are the count field; with a parent length L and two ranges of r bytes each,
		// the result is L + 4 + 2r.
		int length = super.getLength() + 4;
		
		if(reqDataRanges != null) {
			
			for(ReqDataRange reqDataRange : reqDataRanges)
			{
				if(reqDataRange != null) {
					length += reqDataRange.getLength();
				}
			}
		}
		
		return length;
	}

	@Override
	public byte[] toByteArray()
	{
		byte[] bytes = new byte[getLength()];
		byte[] array = null;
		// The parent's bytes fill the front of the buffer, so the count starts right after them.
		int pos = super.getLength();
		
		array = super.toByteArray();
		System.arraycopy(array, 0, bytes, 0, pos);
		
		pos += 0;
		array = ByteArrayUtil.intToByteArray(this.dataRangCount);
		System.arraycopy(array, 0, bytes, pos, 4);
		pos += 4;
		
		if(reqDataRanges != null) {
			
			for(ReqDataRange reqDataRange : reqDataRanges)
			{
				if(reqDataRange != null) {
					array = reqDataRange.toByteArray();
					System.arraycopy(array, 0, bytes, pos, reqDataRange.getLength());
					pos += reqDataRange.getLength();
				}
			}
		}
		
		return bytes;
	}

}
