/*
 * Parses a trend (分时) answer from a byte array: a 16-byte DataHead, a declared item count with 2
 * reserved bytes, a StockOtherData block, a real-time quote block, then a run of PriceVolItem
 * records. The width skipped for the real-time block depends on the configured protocol type, and
 * the declared count is clamped to what the remaining bytes can hold before any item is read.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/** 分时详细数据应答 */
public class AnsTrendData extends AbstractTrend {

    private short  size;// 应答数据个数
    private StockOtherData otherData;
    /**
     * The private constructor never assigns stream, so the raw message is kept here after parsing
     * finishes.
     */
    public AnsTrendData(byte[] msg) throws Exception {
        this(msg, 0);
        stream = msg;
    }

    private AnsTrendData(byte[] msg, int offset) throws Exception {
        this.dataHead = new DataHead(msg, offset);
        offset += 16; //数据头

        this.size = ByteArrayUtil.byteArrayToShort(msg, offset);
        offset += 2 + 2; //跳过预留2字节

        otherData = new StockOtherData(msg, offset);
        offset += StockOtherData.getLength();
        // The concrete real-time entity is chosen from the head's private key; below, only its
        // fixed width is skipped: 160 bytes for protocol 64, 112 otherwise.
        realTime = AbstractRealTimeData.createEntity(dataHead.getPrivateKey(), msg, offset);

        if (DtkConfig.getInstance().getProtocolType() == 64) {
            offset += 160;//L2数据长度
        } else {
            offset += 112;//传统10档的长度
        }
        int pvLength = PriceVolItem.getLength();
        // 按剩余数据长度限制个数
        int count = Math.max(0, (msg.length - offset) / pvLength);
        if (size < 0) {
            size = 0;
        } else if (size > count) {
            size = (short) count;
        }
        this.priceVolItems = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            PriceVolItem pvItem = new PriceVolItem(msg, offset);
            this.priceVolItems.add(pvItem);
            offset += pvLength;
        }
    }
    /**
     * Leaves every field unset; subclasses that use it fill the fields themselves.
     */
    public AnsTrendData() {
    }

    public StockOtherData getOtherData() {
        return otherData;
    }

    public short getSize() {
        return size;
    }
    public void setSize(short size) {
        this.size = size;
    }

    public void setOtherData(StockOtherData otherData) {
        this.otherData = otherData;
    }
}
