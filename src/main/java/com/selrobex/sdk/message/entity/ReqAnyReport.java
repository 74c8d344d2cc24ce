/*
 * Builds a ranking request and serializes it to bytes. It writes a 16-byte header holding market
 * type, start position, count, sort order, sort flag, column id and item count, then the bytes of
 * each attached CodeInfo. addReportDatas and setReportDatas keep the size field in step with the
 * list. toByteArray sizes its buffer from getLength, so both must follow the same layout.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 系统排行请求
 */
public class ReqAnyReport implements IQuoteRequest
{
	/**
	 * 市场ID
	 */
	private short 				marketType;
	/**
	 * 起始位置(用于翻页)
	 */
	private short				begin;
	/**
	 * 请求数量
	 */
	private short				count;
	
	/**
	 * 排序方式(0:上涨；1:下跌)
	 */
	private byte				order;
	/**
	 * 排序标志
	 */
	private byte				sortFlag;
	/**
	 * 排序所用列的列ID
	 */
	private int					colId;
	/**
	 * 数据组大小(0:不附带请求自选数据；非0:需要附带请求自选数据)
	 */
	private short				size;
	
	/**
	 * 数据集合(该集合大小必须和size对应)
	 */
	ArrayList<CodeInfo> reportDatas = null;
	/**
	 * 添加请求列表
	 * @param item
	 */
	public void addReportDatas(CodeInfo item) {
		// Creates the list on the first add and bumps size on each call, so size equals the list
		// size as long as items are added only here.
		if(reportDatas == null)
		{
			reportDatas = new ArrayList<CodeInfo>();
		}
		reportDatas.add(item);
		size++;
	}
	public short getBegin() {
		return begin;
	}
	public int getColId() {
		return colId;
	}
	public short getCount() {
		return count;
	}
	
	public int getLength() {
		if(reportDatas != null)
		{
			// The header is 2+2+2+2+4+4 = 16 bytes, with order and sortFlag sharing the fourth
			// pair. For example, two CodeInfo items of 8 bytes each give 16 + 16 = 32.
			int len = 2 + 2 +2 + 2 + 4 + 4;	
			for(int i=0;i<reportDatas.size();i++)
			{
				CodeInfo codeInfo = reportDatas.get(i);
				len += codeInfo.getLength();
			}
			return len;
		}
		else
		{
			// With no list the length is 24: the 16-byte header plus 8 bytes that toByteArray
			// leaves zero.
			return 8 + 2 + 2 +2 + 2 + 4 + 4;
		}
	}
	public short getMarketType() {
		return marketType;
	}
	public byte getOrder() {
		return order;
	}
	public ArrayList<CodeInfo> getReportDatas() {
		return reportDatas;
	}
	
	public short getSize() {
		return size;
	}
	
	public byte getSortFlag() {
		return sortFlag;
	}
	public void setBegin(short begin) {
		this.begin = begin;
	}
	public void setColId(int colId) {
		this.colId = colId;
	}
	public void setCount(short count) {
		this.count = count;
	}
	public void setMarketType(short marketType) {
		this.marketType = marketType;
	}
	public void setOrder(byte order) {
		this.order = order;
	}
	public void setReportDatas(ArrayList<CodeInfo> reportDatas) {
		// Ignores a null argument and leaves any earlier list and size in place; otherwise size is
		// the list size cast to short.
		if(reportDatas != null)
		{
			this.reportDatas = reportDatas;
			size = (short) reportDatas.size();
		}
	}
	public void setSortFlag(byte sortFlag) {
		this.sortFlag = sortFlag;
	}

	public byte[] toByteArray() {
		// getLength must be computed from the same list state that the loop below writes;
		// otherwise arraycopy runs past the buffer or leaves trailing zeros.
		byte[] in = new byte[getLength()];
		int offset = 0;
		System.arraycopy(ByteArrayUtil.shortToByteArray(marketType), 0, in, offset, 2);offset +=2;
		System.arraycopy(ByteArrayUtil.shortToByteArray(begin), 0, in, offset, 2);offset +=2;
		System.arraycopy(ByteArrayUtil.shortToByteArray(count), 0, in, offset, 2);offset +=2;
		in[offset] = order;offset += 1;
		in[offset] = sortFlag;offset += 1;
		System.arraycopy(ByteArrayUtil.intToByteArray(colId), 0, in, offset, 4);offset +=4;
		// size 占4字节，只写入前2字节
		System.arraycopy(ByteArrayUtil.intToByteArray(size), 0, in, offset, 2);offset +=4;
		// Each CodeInfo takes up its own getLength bytes, so items of different lengths are packed
		// back to back.
		if(reportDatas != null)
		{
			for(int i=0;i<reportDatas.size();i++)
			{
				CodeInfo codeInfo = reportDatas.get(i);
				System.arraycopy(codeInfo.toByteArray(), 0, in, offset, codeInfo.getLength());offset +=codeInfo.getLength();
			}
		}
		return in;
	}

	public void check() {
		
	}
	
}
