/*
 * Decodes a record of time, second, three values named current, outside and inside, a trade state
 * and two extra ints. The three values are 8 bytes wide when DtkConfig reports protocol type 64
 * and 4 bytes otherwise, so the record is 36 or 24 bytes. getLength() picks the matching size from
 * the same setting, so the configuration must not change between parsing a record and asking for
 * its length.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class StockOtherData {

    /**
     * Layout without int64: 2 time + 2 second + 3×4 values + 4 data1 + 4 data2 = 24.
     */
    public static final int LENGTH = 24;

    /**
     * With int64 the three values take 8 bytes each: 2 + 2 + 24 + 4 + 4 = 36.
     */
    public static final int LENGTH_INT64 = 36;

    private int time;

    private short second;

    private long current;

    private long outside;
    private long inside;
    private byte tradeState;

    private int data1;

    private int data2;


    public StockOtherData() {
    }

    public StockOtherData(byte[] bytes) throws Exception {

        this(bytes, 0);
    }

    public StockOtherData(byte[] bytes, int offset) throws Exception {

        // The guard uses the 24-byte LENGTH for both protocol types.
        if (bytes.length < offset + LENGTH) {
            throw new Exception("Can't Construct StockOtherData Object");
        }

        // time is read as a 2-byte short and widened into the int field.
        this.time = ByteArrayUtil.byteArrayToShort(bytes, offset);
        offset += 2;
        this.second = ByteArrayUtil.byteArrayToShort(bytes, offset);
        offset += 2;
        // The protocol type is read from the shared configuration before each of the three values,
        // so each width follows the setting in force at that moment of the parse.
        if (DtkConfig.getInstance().getProtocolType() == 64) {
            this.current = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.current = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }
        if (DtkConfig.getInstance().getProtocolType() == 64) {
            this.outside = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.outside = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }
        if (DtkConfig.getInstance().getProtocolType() == 64) {
            this.inside = ByteArrayTool.byteArrayToLong(bytes, offset);
            offset += 8;
        } else {
            this.inside = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
        }

        // tradeState takes the first byte at this offset. data1 is then read from the same
        // starting byte, since the offset is not advanced between them.
        this.tradeState = bytes[offset];

        this.data1 = ByteArrayUtil.byteArrayToInt(bytes, offset);
        offset += 4;
        // data2 follows data1 directly and ends at byte 24 from the start, or byte 36 with int64.
        this.data2 = ByteArrayUtil.byteArrayToInt(bytes, offset);
    }

    public int getTime() {
        return this.time;
    }

    public long getCurrent() {
        return this.current;
    }

    public long getOutside() {
        return this.outside;
    }

    public long getInside() {
        return this.inside;
    }

    public int getData1() {
        return this.data1;
    }

    public int getData2() {
        return this.data2;
    }

    public void setTime(int i) {
        this.time = i;
    }

    /**
     * The int setters widen their argument into the long fields.
     */
    public void setCurrent(int i) {
        this.current = i;
    }

    public void setOutside(int i) {
        this.outside = i;
    }

    public void setInside(int i) {
        this.inside = i;
    }

    public void setData1(int i) {
        this.data1 = i;
    }

    public void setData2(int i) {
        this.data2 = i;
    }

    public short getSecond() {
        return second;
    }

    public void setSecond(short second) {
        this.second = second;
    }

    /**
     * Uses the same protocol setting as the constructor: type 64 gives 36, anything else 24.
     */
    public static int getLength() {
        return DtkConfig.getInstance().getProtocolType() == 64 ? LENGTH_INT64 : LENGTH;
    }

    public byte getTradeState() {
        return tradeState;
    }

    public void setTradeState(byte alignment) {
        this.tradeState = alignment;
    }
}
