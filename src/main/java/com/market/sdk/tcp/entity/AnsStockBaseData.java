/*
 * Parses basic stock info. After the 16-byte head come a two-byte count, a one-byte version and a
 * one-byte struct size, then that many StockInfo records.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

public class AnsStockBaseData extends AnswerData {
    private short mSize;
    private byte mStructSize;
    private List<StockInfo> stockInfoList;

    private byte version;

    public AnsStockBaseData(byte[] data, int offset) throws Exception {
        super(data, offset);

        int dataOffset = offset + 16;

        mSize = ByteArrayTool.byteArrayToShort(data, dataOffset);
        dataOffset += 2;

        version = data[dataOffset];
        dataOffset += 1;

        mStructSize = data[dataOffset];
        dataOffset += 1;

        stockInfoList = new ArrayList<StockInfo>();

        // Each record spans eight bytes plus the struct size, so a struct size of 24 gives 32-byte
        // strides.
        int structLen = 8 + mStructSize;
        for (int i=0; i<mSize; i++) {
            StockInfo stockInfo = new StockInfo(data,dataOffset );
            dataOffset += structLen;

            stockInfoList.add(stockInfo);
        }

    }

    public byte getStructSize() {
        return mStructSize;
    }

    public short getSize() {
        return mSize;
    }

    public List<StockInfo> getStockInfoList() {
        return stockInfoList;
    }

    public byte getVersion() {
        return version;
    }

    /**
     * Scans the list in order and returns the first record whose code equals the argument, or null
     * if none does.
     */
    public StockInfo getStockInfo(String code){

        for(StockInfo s:stockInfoList){
            if(s.getCode().equals(code)){
                return s;
            }

        }
        return null;
    }
}
