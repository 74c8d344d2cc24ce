/*
 * Decodes a lead-indicator answer from a byte array in this order: a 16-byte DataHead, then one
 * real-time quote, then a count, then that many StockLeadData records. The quote's concrete type
 * comes from the head's private key. Offsets advance strictly in sequence, so where each part
 * starts depends on the lengths of all the parts before it.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 领先指标的结构体
 * @see AnswerData.StockLeadData
 *
 */
public class AnsLeadData extends AnswerData {
    /**
     * 实时行情的数据
     */
    private AbstractRealTimeData realTime;
    private short historyLength;
    /**
     * 领先指标
     */
    private List<StockLeadData> stockLeadDataList;
    private short alignment;

    public AnsLeadData(byte[] data) throws Exception {
        this(data, 0);
    }

    public AnsLeadData(byte[] data, int offset) throws Exception {
        // The head is built here, not through a superclass constructor, and its private key must
        // be read before the quote can be created.
        dataHead = new DataHead(data, offset);
        int dataOffset = offset + 16;

        realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(), data, dataOffset);
        // The quote has a variable length, so the cursor moves by the length the quote reports for
        // itself.
        dataOffset += realTime.getLength();

        historyLength = ByteArrayTool.byteArrayToShort(data, dataOffset);
        // The count field takes four bytes, although only a short is read from it.
        dataOffset += 4;

        stockLeadDataList = new ArrayList<StockLeadData>();
        for (int i=0; i<historyLength; i++){
            StockLeadData temp = new StockLeadData(data,dataOffset);
            // Each lead record is a fixed 16 bytes, so a count of 3 spans 48 bytes.
            dataOffset += 16;

            stockLeadDataList.add(temp);
        }
    }

    public AbstractRealTimeData getRealTime() {
        return realTime;
    }

    public void setRealTime(AbstractRealTimeData realTime) {
        this.realTime = realTime;
    }

    public short getHistoryLength() {
        return historyLength;
    }

    public void setHistoryLength(short historyLength) {
        this.historyLength = historyLength;
    }

    public List<StockLeadData> getStockLeadDataList() {
        return stockLeadDataList;
    }

    public void setStockLeadDataList(List<StockLeadData> stockLeadDataList) {
        this.stockLeadDataList = stockLeadDataList;
    }
}
