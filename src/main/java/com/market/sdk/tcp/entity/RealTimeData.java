/*
 * Parses one real-time quote record laid out as an 8-byte CodeInfo, then a StockOtherData block,
 * then a market-specific quote body. AbstractRealTimeData.createEntity picks the body's concrete
 * type from the parsed CodeInfo. getLength adds up the same three parts, so a caller walking a
 * packed array can move from one record to the next. The financial entity is never read from the
 * bytes and is attached only through its setter.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.CommData;
import com.market.sdk.tcp.pojo.FinancialZEntity;

/**
 * 实时行情数据
 */
public class RealTimeData extends CommData {

    private CodeInfo codeInfo;
    private StockOtherData otherData;
    private AbstractRealTimeData realTimeData;
    private FinancialZEntity financialZEntity;
    public RealTimeData() {
    }

    public RealTimeData(byte[] b) throws Exception {
        this(b, 0);
    }

    /**
     * Offsets must advance in this order because each part starts where the previous one ends; the
     * code info is taken to occupy exactly 8 bytes.
     */
    public RealTimeData(byte[] b, int off) throws Exception {
        this.codeInfo = new CodeInfo(b, off);
        off += 8;
        this.otherData = new StockOtherData(b, off);
        off += StockOtherData.getLength();
        this.realTimeData = AbstractRealTimeData.createEntity(this.codeInfo, b, off);
    }

    @Override
    public String getCode() {
        if (getCodeInfo() != null) {
            return getCodeInfo().getCode();
        }
        return null;
    }

    @Override
    public int getCodeType() {
        if (getCodeInfo() != null) {
            return getCodeInfo().getCodeType();
        }
        return 0;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public StockOtherData getOtherData() {
        return otherData;
    }

    public void setOtherData(StockOtherData otherData) {
        this.otherData = otherData;
    }

    public AbstractRealTimeData getData() {
        return realTimeData;
    }

    public void setRealTimeData(AbstractRealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }

    public FinancialZEntity getFinancialZEntity() {
        return financialZEntity;
    }

    public void setFinancialZEntity(FinancialZEntity financialZEntity) {
        this.financialZEntity = financialZEntity;
    }

    /**
     * Requires realTimeData to be set: after the no-arg constructor it is null, and this call
     * throws NullPointerException.
     */
    public int getLength() {
        return StockOtherData.getLength() + 8 + realTimeData.getLength();
    }

}
