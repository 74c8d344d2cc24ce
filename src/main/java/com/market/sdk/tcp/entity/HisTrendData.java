/*
 * Decodes a history trend reply: a StockHistoryTrendHead followed by as many fixed-size
 * StockCompHistoryData records as the head's size states. All constructors walk the stream the
 * same way. The one taking a DataHead passes it to the head parser, and the others parse the head
 * from the stream alone.
 */
package com.market.sdk.tcp.entity;

import java.util.ArrayList;
import java.util.List;

public class HisTrendData {
    public static final int LENGTH = 0;
    private StockHistoryTrendHead stockHistoryTrendHead;
    private List<StockCompHistoryData> stockCompHistoryData;

    public HisTrendData(byte[] stream) throws Exception{
        this(stream, 0);
    }

    public HisTrendData(byte[] stream, int index) throws Exception{
        stockHistoryTrendHead = new StockHistoryTrendHead(stream, index);
        // Head and record sizes come from static getLength methods, so the offsets do not depend
        // on what was parsed.
        index += StockHistoryTrendHead.getLength();
        short size = stockHistoryTrendHead.getSize();
        // A negative size makes the ArrayList constructor throw IllegalArgumentException.
        stockCompHistoryData = new ArrayList<>(size);
        int length = StockCompHistoryData.getLength();
        for(int i=0; i<size; i++){
            StockCompHistoryData stockCompHistoryData1 = new StockCompHistoryData(stream, index);
            stockCompHistoryData.add(stockCompHistoryData1);
            // Records are contiguous: with record length L, record i starts at index plus the head
            // length plus i times L.
            index += length;
        }
    }

    public HisTrendData(DataHead dataHead, byte[] stream, int index) throws Exception{
        stockHistoryTrendHead = new StockHistoryTrendHead(dataHead, stream, index);
        index += StockHistoryTrendHead.getLength();
        short size = stockHistoryTrendHead.getSize();
        stockCompHistoryData = new ArrayList<>(size);
        int length = StockCompHistoryData.getLength();
        for(int i=0; i<size; i++){
            StockCompHistoryData stockCompHistoryData1 = new StockCompHistoryData(stream, index);
            stockCompHistoryData.add(stockCompHistoryData1);
            index += length;
        }
    }

    public StockHistoryTrendHead getStockHistoryTrendHead() {
        return stockHistoryTrendHead;
    }

    public void setStockHistoryTrendHead(StockHistoryTrendHead stockHistoryTrendHead) {
        this.stockHistoryTrendHead = stockHistoryTrendHead;
    }

    public List<StockCompHistoryData> getStockCompHistoryData() {
        return stockCompHistoryData;
    }

    public void setStockCompHistoryData(List<StockCompHistoryData> stockCompHistoryData) {
        this.stockCompHistoryData = stockCompHistoryData;
    }
}
