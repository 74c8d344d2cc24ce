/*
 * Decodes a block-index real-time record: a 2-byte size and a 2-byte version, then an
 * IndexRealTimeData block, then an IndexRealTimeExt_Other block. The IndexRealTimeData block is 88
 * bytes wide for protocol 64 and 80 otherwise. The common quote fields are copied from the nested
 * index data into the inherited AbstractRealTimeData fields, so callers can read it like other
 * real-time entities. getLength reports the record width from the MarketConfig type and the
 * protocol type.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;

public class BlockIndexRealTimeExt extends AbstractRealTimeData {

    /**
     * size:2字节 v2:2b
     */
    public static final int LENGTH = 116;

    private short size;//大小
    private short version;
    private IndexRealTimeData indexRealTime;
    private IndexRealTimeExt_Other indexOther;

    public BlockIndexRealTimeExt(byte[] msg) throws Exception {
        this(msg, 0);
    }

    public BlockIndexRealTimeExt(byte[] msg, int offset) throws Exception {
        size = ByteArrayTool.byteArrayToShort(msg, offset);
        offset += 2;
        version = ByteArrayTool.byteArrayToShort(msg, offset);
        offset += 2;
        indexRealTime = new IndexRealTimeData(msg, offset);
        // The 8-byte difference here matches the gap between getLength's 124 and 116 outside
        // config type 1.
        if(DtkConfig.getInstance().getProtocolType() == 64) {
            offset += 88;
        } else {
            offset += 80;
        }
        initData(indexRealTime);
        indexOther = new IndexRealTimeExt_Other(msg, offset);
    }

    /**
     * Copies only these twelve fields; any other inherited fields keep their defaults.
     */
    private void initData(IndexRealTimeData indexRealTime) {
        this.buyCount1 = indexRealTime.getBuyCount1();
        this.buyPrice1 = indexRealTime.getBuyPrice1();
        this.hand = indexRealTime.getHand();
        this.maxPrice = indexRealTime.getMaxPrice();
        this.minPrice = indexRealTime.getMinPrice();
        this.nationDebtratio = indexRealTime.getNationDebtratio();
        this.newPrice = indexRealTime.getNewPrice();
        this.open = indexRealTime.getOpen();
        this.sellCount1 = indexRealTime.getSellCount1();
        this.sellPrice1 = indexRealTime.getSellPrice1();
        this.total = indexRealTime.getTotal();
        this.totalAmount = indexRealTime.getTotalAmount();
    }

    public short getSize() {
        return size;
    }

    public short getVersion() {
        return version;
    }

    public IndexRealTimeData getIndexRealTime() {
        return indexRealTime;
    }

    public IndexRealTimeExt_Other getIndexOther() {
        return indexOther;
    }
    @Override
    public int getLength() {
        // Config type 1 gives 184 or 136, the same widths AnsTrendExtData skips for its real-time
        // block. Otherwise the width is 124 for protocol 64 or the 116-byte LENGTH.
        if(MarketConfig.instance.getType() == 1){
            if(DtkConfig.getInstance().getProtocolType() == 64) {
                return 184;
            }
            return 136;
        } else {
            if(DtkConfig.getInstance().getProtocolType() == 64) {
                return 124;
            }
            return LENGTH;
        }
    }

}
