/*
 * Parses the pre-open call-auction answer: a four-byte count after the 16-byte head, then that
 * many records, each advancing by its own length.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘前集合竞价
 * @see AnswerData.SeverCalculateData
 *
 */
public class AnsSeverCalculate extends AnswerData {
    /**
     * 数据条数
     */
    private int size;
    /**
     * 盘前集合竞价的数据
     */
    private List<SeverCalculateData> severCalculateDataList;

    public List<SeverCalculateData> getSeverCalculateDataList() {
        return severCalculateDataList;
    }

    public int getSize() {
        return size;
    }

    public AnsSeverCalculate(byte[] data, int offset) {
        super(data, offset);

        int dataOffset = offset + 16;

        size = ByteArrayUtil.byteArrayToInt(data, dataOffset );
        dataOffset += 4;

        // The initial capacity is clamped between zero and the bytes remaining. This keeps a
        // negative or inflated count from making the ArrayList constructor throw or over-allocate.
        // A negative count also means the loop below never runs.
        severCalculateDataList = new ArrayList<SeverCalculateData>(Math.max(0, Math.min(size, data.length - dataOffset)));

        for (int i=0; i<size; i++) {
            SeverCalculateData temp = new SeverCalculateData(data, dataOffset);
            dataOffset += temp.getLength();

            severCalculateDataList.add(temp);
        }
    }

}
