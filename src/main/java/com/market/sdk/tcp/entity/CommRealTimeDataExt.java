/*
 * Decodes an extended real-time record for one security: a 4-byte size, a 2-byte version, an
 * 8-byte CodeInfo, a StockOtherData block, then a real-time quote. Fields are read strictly in
 * that order, with each offset advancing past the previous block. The setters allow building an
 * instance without bytes.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

public class CommRealTimeDataExt {

    private int mSize;
    private short version;
    private CodeInfo codeInfo;
    private StockOtherData stockOtherData;

    private AbstractRealTimeData realTimeData;

    public CommRealTimeDataExt() {

    }

    public CommRealTimeDataExt(byte[] msg) throws Exception {
        this(msg, 0);
    }

    public CommRealTimeDataExt(byte[] msg, int offset) throws Exception {
        mSize = ByteArrayTool.byteArrayToInt(msg, offset);
        offset += 4;
        version = ByteArrayTool.byteArrayToShort(msg, offset);
        offset += 2;
        codeInfo = new CodeInfo(msg, offset);
        offset += CodeInfo.LENGTH;
        stockOtherData = new StockOtherData(msg, offset);
        offset += StockOtherData.getLength();

        // 实时数据
        realTimeData = AbstractRealTimeData.createEntity(codeInfo, msg, offset);
    }

    public int getmSize() {
        return mSize;
    }

    public void setmSize(int mSize) {
        this.mSize = mSize;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public StockOtherData getStockOtherData() {
        return stockOtherData;
    }

    public void setStockOtherData(StockOtherData stockOtherData) {
        this.stockOtherData = stockOtherData;
    }

    public AbstractRealTimeData getRealTimeData() {
        return realTimeData;
    }

    public void setRealTimeData(AbstractRealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }
}
