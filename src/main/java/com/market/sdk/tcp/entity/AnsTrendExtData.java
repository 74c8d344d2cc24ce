/*
 * Reads extended trend answers with the same head, count and StockOtherData layout as
 * AnsTrendData, but with a wider real-time block and PriceVolExtItem records. The block is 184
 * bytes for protocol 64 and 136 otherwise, and the non-64 path passes true to createEntity. The
 * count is stored raw, then clamped against the remaining bytes and stored again.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

public class AnsTrendExtData extends AnsTrendData {
    public AnsTrendExtData(byte[] msg) throws Exception {
        this(msg, 0);
        stream = msg;
    }

    /**
     * Only the inherited no-argument constructor runs first, so nothing is parsed twice; every
     * field is filled here.
     */
    public AnsTrendExtData(byte[] msg, int offset) throws Exception {
        this.dataHead = new DataHead(msg, offset);
        offset += 16; //数据头
        short size = ByteArrayUtil.byteArrayToShort(msg, offset);
        this.setSize(size);
        offset += 2 + 2; //跳过预留2字节
        this.setOtherData( new StockOtherData(msg, offset));
        offset += StockOtherData.getLength();
        if(DtkConfig.getInstance().getProtocolType() == 64) {
            realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(),msg, offset);
            offset += 184;//L2数据长度
        }else{//10档
            realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(),msg, offset,true);
            offset += 136;//10档的数据长度
        }

        int extLength = PriceVolExtItem.getExtLength();
        // 按剩余数据长度限制个数
        int count = Math.max(0, (msg.length - offset) / extLength);
        if (size < 0) {
            size = 0;
        } else if (size > count) {
            size = (short) count;
        }
        // Overwrites the raw count stored earlier so that getSize matches the list actually built.
        this.setSize(size);

        priceVolItems = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            PriceVolExtItem item = new PriceVolExtItem(msg, offset);
            priceVolItems.add(item);
            offset += extLength;
        }
    }
}
