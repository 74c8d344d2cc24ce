/*
 * Parses a stock real-time record: a four-byte size, a two-byte version, an 8-byte CodeInfo, a
 * StockOtherData block, then the real-time block, whose concrete type
 * AbstractRealTimeData.createEntity picks from the CodeInfo. Fields are read in this fixed order
 * with a running offset, so changing any block length shifts everything after it. The no-arg
 * constructor and setters let callers build or refresh an instance without bytes.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 股票实时结构，包含 codeinfo+股票其它信息+股票数据
 * 
 *
 */
public class CommRealTimeDataExt {
	private int mSize;
	private short version;
	private CodeInfo codeInfo;
	private StockOtherData stockOtherData;
	/**
	 * 用于实时数据For动态刷新AbstractRealTimeData
	 */
	private AbstractRealTimeData realTimeData;

	public CommRealTimeDataExt() {
		
	}

	public CommRealTimeDataExt(byte[] b) {
		this(b, 0);

	}
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public AbstractRealTimeData getRealTimeData() {
		return realTimeData;
	}

	public StockOtherData getStockOtherData() {
		return stockOtherData;
	}

	public short getVersion() {
		return version;
	}

	public int getmSize() {
		return mSize;
	}

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public void setRealTimeData(AbstractRealTimeData realTimeData) {
		this.realTimeData = realTimeData;
	}

	public void setStockOtherData(StockOtherData stockOtherData) {
		this.stockOtherData = stockOtherData;
	}

	public void setVersion(short version) {
		this.version = version;
	}

	public void setmSize(int mSize) {
		this.mSize = mSize;
	}


	/*
	 * mark: 实时数据解析
	 */
	public CommRealTimeDataExt(byte[] b, int offset) {
		mSize = ByteArrayTool.byteArrayToInt(b, offset);
		offset += 4;
		version = ByteArrayTool.byteArrayToShort(b, offset);
		offset += 2;
		// The buffer length is not checked here; the CodeInfo is left empty when fewer than eight
		// bytes remain.
		codeInfo = new CodeInfo(b, offset);
		offset += CodeInfo.LENGTH;
		stockOtherData = new StockOtherData(b, offset);
		offset += StockOtherData.getLength();
		realTimeData = AbstractRealTimeData.createEntity(codeInfo,b, offset);
	}
}
