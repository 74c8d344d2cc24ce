/*
 * Builds a general ranking request made of the market, start position, row limit, sort order, sort
 * field and a quote column ID, plus an optional list of CodeInfo entries to rank within. Callers
 * fill it through setters or addReportDatas, and then getLength and toByteArray produce the wire
 * form. toByteArray allocates exactly getLength() bytes, so the two methods must agree on the
 * layout.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 通用排行请求
 */
public class ReqAnyReport implements IQuoteRequest {

    ArrayList<CodeInfo> reportDatas = null;
    private int marketType;    /* 市场类型 */
    private short begin;        /* 开始位置 */
    private short count;        /* 请求上限 */
    private byte order;            /* 排序方式 */
    private byte sortFlag;    /* 排序数据的类型 */
    private int colId;                /* 行情数据ID */
    /**
     * setReportDatas and addReportDatas keep this equal to the list size; values above 32767 wrap
     * when cast to short.
     */
    private short size;           /* 指定报表内容个数*/

    public byte getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(byte sortFlag) {
        this.sortFlag = sortFlag;
    }

    public int getMarketType() {
        return marketType;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public short getBegin() {
        return begin;
    }

    public void setBegin(short begin) {
        this.begin = begin;
    }

    public short getCount() {
        return count;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public byte getOrder() {
        return order;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public int getColId() {
        return colId;
    }

    public void setColId(int colId) {
        this.colId = colId;
    }

    public short getSize() {
        return size;
    }

    public ArrayList<CodeInfo> getReportDatas() {
        return reportDatas;
    }

    /**
     * A null argument is ignored, leaving any previous list and size in place; otherwise the
     * caller's list itself is stored, so later addReportDatas calls append to that same list.
     */
    public void setReportDatas(ArrayList<CodeInfo> reportDatas) {
        if (reportDatas != null) {
            this.reportDatas = reportDatas;
            this.size = (short) reportDatas.size();
        }
    }

    public void addReportDatas(CodeInfo info) {
        if (reportDatas == null) {
            reportDatas = new ArrayList<>();
        }
        reportDatas.add(info);
        size = (short) (size + 1);
    }

    @Override
    public void check() throws Exception {

    }

    @Override
    public int getLength() {
        // Without a list the request is 24 bytes, of which toByteArray writes the first 14 and
        // leaves the rest zero. With a list it is a 16-byte header plus each entry: two 8-byte
        // entries give 16 + 16 = 32.
        int length = 24;
        if (reportDatas != null) {
            length = 4 * 4;
            for (int i = 0; i < reportDatas.size(); i++) {
                length += reportDatas.get(i).getLength();
            }
        }
        return length;

    }

    @Override
    public byte[] toByteArray() {
        byte[] b = new byte[getLength()];
        int off = 0;
        // Only two bytes of marketType's four-byte encoding are copied, giving a 2-byte field on
        // the wire.
        System.arraycopy(ByteArrayUtil.intToByteArray(marketType), 0, b, off, 2);
        off += 2;
        System.arraycopy(ByteArrayUtil.shortToByteArray(begin), 0, b, off, 2);
        off += 2;
        System.arraycopy(ByteArrayUtil.shortToByteArray(count), 0, b, off, 2);
        off += 2;
        b[off] = order;
        off++;
        b[off] = sortFlag;
        off++;
        System.arraycopy(ByteArrayUtil.intToByteArray(colId), 0, b, off, 4);
        off += 4;
        System.arraycopy(ByteArrayUtil.intToByteArray(size), 0, b, off, 2);
        off += 2;
        if (reportDatas != null) {
            // Skips two zero bytes so that entries start at offset 16, matching the 16-byte header
            // counted by getLength.
            off += 2;
            for (int i = 0; i < reportDatas.size(); i++) {
                CodeInfo info = reportDatas.get(i);
                System.arraycopy(info.toByteArray(), 0, b, off, info.getLength());
                off += info.getLength();
            }
        }
        return b;
    }
}
