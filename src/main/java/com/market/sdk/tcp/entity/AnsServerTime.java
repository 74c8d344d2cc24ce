/*
 * Reads the server's market time as a single four-byte integer placed right after the 16-byte
 * answer head.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * Description:
 * 行情时间获取
 */
public class AnsServerTime extends AnswerData {
    private int mDateTime;

    public AnsServerTime(byte[] data, int offset) {
        super(data, offset);
        int dataOffset = offset + 16;
        mDateTime = ByteArrayTool.byteArrayToInt(data, dataOffset);
    }

    public int getDateTime() {
        return mDateTime;
    }

    public void setDateTime(int time) {
        this.mDateTime = time;
    }
}
