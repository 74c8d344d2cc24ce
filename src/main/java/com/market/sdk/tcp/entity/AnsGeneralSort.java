/*
 * Parses a sort answer: after the header come a short sort type, a short entry count, two skipped
 * bytes and a short minute count, then fixed 16-byte GeneralSortData entries. The code of each
 * entry is gathered in entry order, and the codes and the list are passed together to
 * CommUtil.settingNeedCalc. Only the one-argument constructor stores the raw stream.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;

import java.util.ArrayList;

/**
 * 排序答数据
 */
public class AnsGeneralSort extends AnswerData {

    private short sortType;
    private short size;
    private short minuteCount;

    private byte[] stream;
    ArrayList<GeneralSortData> sortDatas;

    public AnsGeneralSort(byte[] stream) throws Exception {
        this(stream, 0);
        // Runs after the chained constructor, so an object built through the two-argument form
        // returns null from getStream.
        this.stream = stream;
    }

    public AnsGeneralSort(byte[] stream, int start) throws Exception {
        super(stream, start);
        int off = start + HEADLENGTH;
        sortType = ByteArrayUtil.byteArrayToShort(stream, off);
        off += 2;
        size = ByteArrayUtil.byteArrayToShort(stream, off);
        // Moves past the count and two further bytes before the minute count.
        off += 4;

        minuteCount = ByteArrayUtil.byteArrayToShort(stream, off);
        off += 2;
        // Entries are 16 bytes each, so a count of 10 needs 160 bytes left; the long cast keeps
        // the product from wrapping.
        if (size < 0 || (long) size * 16 > stream.length - off) {
            throw new Exception("invalid sort data size: " + size);
        }
        sortDatas = new ArrayList<GeneralSortData>(size);
        String[] arrayStr = new String[size];
        for (int i = 0; i < size; i++) {
            GeneralSortData g = new GeneralSortData(stream, off);
            arrayStr[i] = g.getCodeInfo().getCode();
            // The stride is fixed at 16 however many bytes GeneralSortData reads.
            off += 16;
            addGeneralSortData(g);
        }

        // arrayStr and sortDatas share indexes, entry i of one matching entry i of the other.
        CommUtil.settingNeedCalc(arrayStr, sortDatas);
    }

    public short getMinuteCount() {
        return minuteCount;
    }

    public void setMinuteCount(short minuteCount) {
        this.minuteCount = minuteCount;
    }

    private void addGeneralSortData(GeneralSortData data) {
        sortDatas.add(data);
    }

    public byte[] getStream() {
        return this.stream;
    }

    public short getSize() {
        return size;
    }

    public short getSortType() {
        return sortType;
    }

    public void setSortType(short sortType) {
        this.sortType = sortType;
    }

    public ArrayList<GeneralSortData> getSortDatas() {
        return sortDatas;
    }

}
