/*
 * Builds the request for daily or periodic bar data for one security as a fixed 20-byte record.
 * toByteArray runs check first, so a missing CodeInfo fails with a NullPointerException carrying
 * the message CodeInfo not initialized before any bytes are built.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.Objects;

/**
 * 获取日线数据信息
 */
public class ReqDayData implements IQuoteRequest {
    public static final int LENGTH = 20;

    private short periodNum;    /* 周期数 */
    private short remitMode;    /* 复权信息 */
    private short size;            /* 请求对象数 */
    private int beginPosition;            /* 起始数据位置 */
    private short day;         /* 期望获得数据天数 */
    private short period;            /* 周期 */
    private CodeInfo codeInfo;

    public short getPeriodNum() {
        return periodNum;
    }

    public short getRemitMode() {
        return remitMode;
    }

    public void setRemitMode(short remitMode) {
        this.remitMode = remitMode;
    }

    public void setPeriodNum(short periodNum) {
        this.periodNum = periodNum;
    }

    public short getSize() {
        return size;
    }

    public void setSize(short size) {
        this.size = size;
    }

    /**
     * Returns the int position widened to long; the setter accepts only int, so the value always
     * stays within int range.
     */
    public long getBeginPosition() {
        return beginPosition;
    }

    public void setBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }

    public short getDay() {
        return day;
    }

    public void setDay(short day) {
        this.day = day;
    }

    public short getPeriod() {
        return period;
    }

    public void setPeriod(short period) {
        this.period = period;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    @Override
    public void check() {
        Objects.requireNonNull(codeInfo, "CodeInfo not initialized");
    }

    @Override
    public byte[] toByteArray() {
        check();
        byte b[] = new byte[getLength()];
        // The layout is periodNum at 0, size at 2, the 4-byte beginPosition at 4, day at 8, period
        // at 10, and the 8-byte code info at 12, which ends exactly at 20.
        System.arraycopy(ByteArrayUtil.shortToByteArray(periodNum), 0, b, 0, 2);
        System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, b, 2, 2);
        System.arraycopy(ByteArrayUtil.intToByteArray(beginPosition), 0, b, 4, 4);
        System.arraycopy(ByteArrayUtil.shortToByteArray(day), 0, b, 8, 2);
        System.arraycopy(ByteArrayUtil.shortToByteArray(period), 0, b, 10, 2);
        // Exactly 8 bytes of the code info are copied; if CodeInfo.toByteArray returned a shorter
        // array, arraycopy would throw.
        System.arraycopy(codeInfo.toByteArray(), 0, b, 12, 8);
        return b;
    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
