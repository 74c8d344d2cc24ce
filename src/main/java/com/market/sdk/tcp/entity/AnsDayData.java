/*
 * Parses a day-bar answer: after the AnswerData header comes a 4-byte record count, then that many
 * StockCompDayDataEx records of varying length read back to back. Records with a non-positive
 * date, and records whose date repeats the previous kept one, are dropped. The raw stream is kept
 * so that addStockCompDayData can later append another answer's records, rewrite the count and
 * concatenate both bodies into one stream of the same layout.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;

import java.util.ArrayList;

/**
 * 日K 答数据
 */

public class AnsDayData extends AnswerData {

    /**
     * Set from the count in the stream, so after filtering data can hold fewer entries than this
     * value; only the two-argument setData and the merge recompute it from the list.
     */
    private int size;

    public int getSize() {
        return size;
    }

    private ArrayList<StockCompDayDataEx> data;

    public ArrayList<StockCompDayDataEx> getData() {
        return data;
    }

    public void setData(ArrayList<StockCompDayDataEx> data, byte[] stream) {
        this.data = data;
        size = this.data.size();
        this.stream = stream;
    }

    /**
     * Replaces the list only; size and stream keep their old values.
     */
    public void setData(ArrayList<StockCompDayDataEx> data) {
        this.data = data;
    }

    private byte[] stream;

    public byte[] getStream() {
        return stream;
    }

    public AnsDayData(byte[] stream) throws Exception {
        this(stream, 0);
    }

    public AnsDayData(byte[] stream, int start) throws Exception {
        this(stream, start, false);
    }

    public AnsDayData(byte[] stream, boolean bExFQIndex) throws Exception {
        this(stream, 0, bExFQIndex);
    }

    /**
     * Takes an already parsed DataHead instead of reading the header through super. Packet types
     * 1041 and 1043 set the flag passed to every record constructor.
     */
    public AnsDayData(byte[] stream, int start, boolean bExFQIndex, DataHead dataHead) throws Exception {
        this.dataHead = dataHead;
        boolean isComplete = (dataHead.getType() == 1041) || (dataHead.getType() == 1043);


        int off = start + HEADLENGTH;
        size = ByteArrayUtil.byteArrayToInt(stream, off);
        off += 4;
        // Every record takes at least one byte, so a count larger than the bytes left is rejected
        // before the list is sized; with 100 bytes left, a count of 200 throws here.
        if (size < 0 || size > stream.length - off) {
            throw new Exception("invalid day data size: " + size);
        }
        data = new ArrayList<StockCompDayDataEx>(size);

        boolean isShArea = CommUtil.isKsh(dataHead.getPrivateKey());
        boolean isCybArea = CommUtil.isCyb(dataHead.getPrivateKey());

        StockCompDayDataEx d = null;
        boolean needComposeMinute = isMinute(dataHead.getKey());
        long lastdate = 0;

        for (int i = 0; i < size; i++) {
            try {
                // The four-argument record constructor is used only for the areas CommUtil reports
                // and only when the key is not one of the minute keys.
                if ((isShArea || isCybArea) && !needComposeMinute) {
                    d = new StockCompDayDataEx(stream, off, isComplete, true);
                } else {
                    d = new StockCompDayDataEx(stream, off, isComplete);
                }
                // Each record moves the offset by its own length, so a wrong length shifts every
                // record after it.
                off += d.getLength();
            } catch (Exception ex) {
                throw ex;
            }
            // Only adjacent dates are compared: dates 10, 10, 0, 11 keep 10 and 11, while 10, 11,
            // 10 keep all three.
            if (d.getDate() > 0) {//过滤异常数据
                if ((lastdate <= 0) || d.getDate() != lastdate) {
                    lastdate = d.getDate();
                    addStockCompDayData(d);
                }
            }
        }
        this.stream = stream;
    }

    // 是否为分钟线周期的请求
    private boolean isMinute(int key) {
        // Returns true only for keys 12048, 12064, 12080, 12096, 12112 and 12192.
        switch (key - 12000) {
            case 48:
            case 64:
            case 80:
            case 96:
            case 112:
            case 192:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the header through super, then takes the same path as the constructor above, except
     * that only the CommUtil.isKsh area picks the four-argument constructor and bExFQIndex is
     * passed to each record.
     */
    public AnsDayData(byte[] stream, int start, boolean bExFQIndex) throws Exception {
        super(stream, start);
        int off = start + HEADLENGTH;
        size = ByteArrayUtil.byteArrayToInt(stream, off);
        off += 4;
        if (size < 0 || size > stream.length - off) {
            throw new Exception("invalid day data size: " + size);
        }
        data = new ArrayList<StockCompDayDataEx>(size);

        boolean isShArea = CommUtil.isKsh(dataHead.getPrivateKey());

        StockCompDayDataEx d = null;
        long lastdate = 0;

        for (int i = 0; i < size; i++) {
            try {
                if (isShArea) {
                    d = new StockCompDayDataEx(stream, off, bExFQIndex, true);
                } else {
                    d = new StockCompDayDataEx(stream, off, bExFQIndex);
                }
                off += d.getLength();
            } catch (Exception ex) {
                throw ex;
            }
            if (d.getDate() > 0) {//过滤异常数据
                if ((lastdate <= 0) || d.getDate() != lastdate) {
                    lastdate = d.getDate();
                    addStockCompDayData(d);
                }
            }
        }
        this.stream = stream;
    }

    private void addStockCompDayData(StockCompDayDataEx day) {
        if (this.data != null && day != null) {
            this.data.add(day);
        }
    }

    /**
     * Appends only when both lists are non-empty and their first records have the same length;
     * otherwise nothing changes. With a 100-byte stream and a 60-byte one, the merged stream is
     * 156 - HEADLENGTH bytes: this header, the new count, this body, then the other body without
     * its header and count.
     */
    public void addStockCompDayData(ArrayList<StockCompDayDataEx> tmpdata, byte[] tmpstream) {
        if (this.data != null && tmpdata != null && tmpstream != null) {
            if ((this.data.size() > 0) && (tmpdata.size() > 0) && this.data.get(0).getLength() == tmpdata.get(0).getLength()) {
                this.data.addAll(tmpdata);
                size = this.data.size();
                byte[] tmpsize = ByteArrayUtil.intToByteArray(size);
                byte[] newstream = new byte[this.stream.length + tmpstream.length - HEADLENGTH - 4];
                System.arraycopy(this.stream, 0, newstream, 0, HEADLENGTH);
                System.arraycopy(tmpsize, 0, newstream, HEADLENGTH, 4);
                System.arraycopy(this.stream, HEADLENGTH + 4, newstream, HEADLENGTH + 4, this.stream.length - HEADLENGTH - 4);
                // The other body starts at this.stream.length, straight after this stream's body
                // in the new array.
                System.arraycopy(tmpstream, HEADLENGTH + 4, newstream, this.stream.length, tmpstream.length - HEADLENGTH - 4);
                this.stream = newstream;
            }
        }
    }

}
