/*
 * Extends the day-data request with a list of ranges. The parent's fixed bytes come first, then a
 * 4-byte range count, then 8 bytes for each non-null range. The count is kept in dataRangCount,
 * which addReqDataRanges and setReqDataRanges update and setDataRangCount can overwrite.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多日,多个请求范围的请求
 * 
 *
 */
public class ReqRangDayData extends ReqDayData {
	
	
	private int dataRangCount;
	private List<ReqDataRange> reqDataRanges;
	/**
	 * @param reqDataRanges
	 */
	public void addReqDataRanges(ReqDataRange reqDataRanges) {
		if(null==this.reqDataRanges)
			this.reqDataRanges = new ArrayList<ReqDataRange>();
		this.dataRangCount++;
		this.reqDataRanges.add(reqDataRanges);
	}
	/**
	 * @return the dataRangCount
	 */
	public int getDataRangCount() {
		return dataRangCount;
	}
	@Override
	public int getLength() {
		// The 4 bytes hold the range count. Example: two ranges give 20 + 4 + 8 + 8 = 40 bytes.
		int result=super.getLength()+4;
		if(null!=reqDataRanges){
			for(ReqDataRange rdr:reqDataRanges){
				if(null!=rdr){
					result+=rdr.getLength();
				}
			}
		}
		return result;
	}
	/**
	 * @return the reqDataRanges
	 */
	public List<ReqDataRange> getReqDataRanges() {
		return reqDataRanges;
	}
	/**
	 * @param dataRangCount the dataRangCount to set
	 */
	public void setDataRangCount(int dataRangCount) {
		this.dataRangCount = dataRangCount;
	}
	/**
	 * @param reqDataRanges the reqDataRanges to set
	 */
	public void setReqDataRanges(List<ReqDataRange> reqDataRanges) {
		this.reqDataRanges = reqDataRanges; 
		// A null list throws NullPointerException at this point.
		this.dataRangCount = this.reqDataRanges.size();
	}
	
	@Override
	public byte[] toByteArray() {
		byte[] result = new byte[getLength()];
		
		int len = super.getLength();
		// super.toByteArray runs the parent's check first, so a missing CodeInfo fails before
		// anything is copied.
		byte[] temp = super.toByteArray();
		int start=0;
		System.arraycopy(temp, 0, result, start, len);
		start+=len;
		System.arraycopy(ByteArrayUtil.intToByteArray(dataRangCount), 0, result, start, 4);
		start+=4;
		if(null!=reqDataRanges){
			for(ReqDataRange rdr:reqDataRanges){
				if(null!=rdr){
					System.arraycopy(rdr.toByteArray(), 0, result, start, rdr.getLength());
					start+=rdr.getLength();
				}
			}
		}
		return result;
	}

}
