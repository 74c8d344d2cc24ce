/*
 * Builds a full quote for one security from a byte buffer. It reads an 8-byte CodeInfo, then a
 * StockOtherData block of its static length. The remaining bytes go to a quote entity created by
 * AbstractRealTimeData.createEntity, which also receives the code info. The no-argument
 * constructor and the setters let callers build the same object without parsing.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.use.CommData;
import com.selrobex.sdk.message.use.FinancialZEntity;

/**
 * 实时行情对象
 * 
 * 此对象主要是同步行情接口使用，主要包括股票行情的所有基础数据，转债金融数据
 * CodeInfo
 * StockRealTimeData
 * StockOtherData
 * FinancialZEntity
 * 
 * 
 */
public class RealTimeData extends CommData {
	
	private CodeInfo codeInfo;
	private AbstractRealTimeData realTimeData;
	private StockOtherData otherData;
	private FinancialZEntity financialZEntity;
	
	public RealTimeData() {
	}
	
	public RealTimeData(byte[] in,int offset) {
		codeInfo = new CodeInfo(in,offset);offset += 8;
		otherData = new StockOtherData(in,offset);offset += StockOtherData.getLength();
		// Must run after codeInfo is parsed, since the factory receives it along with the offset
		// just past the StockOtherData block.
		realTimeData = AbstractRealTimeData.createEntity(codeInfo, in,offset);
		// 未包含 financialZEntity
	}

	public String getCode() {
		// Returns null instead of failing when no CodeInfo is set, as after the no-argument
		// constructor.
		if(this.getCodeInfo() != null) {
			return this.getCodeInfo().getCode();
		}
		return null;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public AbstractRealTimeData getData() {
		return realTimeData;
	}

	public FinancialZEntity getFinancialZEntity() {
		return financialZEntity;
	}

	public int getLength()
	{
		// Sums the three parsed parts; it dereferences realTimeData, so calling it before that
		// field is set throws NullPointerException.
		return 8 + StockOtherData.getLength() + realTimeData.getLength();//股票所有行情数据长度
	}

	public StockOtherData getOtherData() {
		return otherData;
	}

	public void setCodeInfo(CodeInfo code) {
		this.codeInfo = code;
	}

	public void setFinancialZEntity(FinancialZEntity financialZEntity) {
		this.financialZEntity = financialZEntity;
	}

	public void setOtherData(StockOtherData otherData) {
		this.otherData = otherData;
	}
	
	public void setRealTimeData(AbstractRealTimeData data) {
		this.realTimeData = data;
	}
	
	public RealTimeData(byte[] in){
		this(in,0);
	}
	
	
}
