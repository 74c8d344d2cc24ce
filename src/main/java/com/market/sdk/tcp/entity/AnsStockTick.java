/*
 * Parses tick data that follows the 16-byte head. Each tick's volume is turned into its increase
 * over the previous tick's raw volume.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsStockTick extends AnswerData {
    private int size;
    private List<StockTick> data;

    public AnsStockTick(byte[] ans) throws Exception {
        this(ans, 0);
    }

    public AnsStockTick(byte[] ans, int offset) throws Exception {
        super(ans, offset);
        int dataOffset = offset + 16;

        size = ByteArrayUtil.byteArrayToShort(ans, dataOffset);
        // Four bytes are consumed here, though only a short is read.
        dataOffset += 4;

        int remainCount = (ans.length - dataOffset) / StockTick.getLength();
        // The count is capped by the number of whole ticks left: 96 remaining bytes with 24-byte
        // ticks allow at most 4.
        if (size > remainCount) {
            size = remainCount;
        }

        data = new ArrayList<StockTick>(size);
        long lastVol = 0;
        for (int i = 0; i < size; i++) {
            StockTick stockTick = new StockTick(ans, dataOffset);
            dataOffset += StockTick.getLength();
            long volume = stockTick.getVolume();//上一票的量
            // With raw volumes 100, 250, 300 the stored values are 100, 150, 50. The first tick
            // keeps its value because lastVol starts at zero.
            stockTick.setVolume(stockTick.getVolume() - lastVol);
            data.add(stockTick);
            lastVol = volume;
        }

    }

    public int getSize() {
        return size;
    }

    public List<StockTick> getData() {
        return data;
    }

    @Override
    public byte[] getStream() {
        return stream;
    }

}
