/*
 * Reads a code-table time answer: a two-byte error code, then an eight-byte update time, both
 * after the 16-byte head. getStream returns the raw stream held by the base class.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsSysCodeTime extends AnswerData {
    public AnsSysCodeTime(byte[] data) {
        this(data,0);
    }

    public AnsSysCodeTime(byte[] data, int offset) {
        super(data, offset);
        int dataOffset = offset + 16;

        errorCode = ByteArrayUtil.byteArrayToShort(data,dataOffset);
        dataOffset += 2;

        mUpdateTime = ByteArrayTool.byteArrayToLong(data,dataOffset);
    }

    private short errorCode;
    private long mUpdateTime;

    public short getErrorCode() {
        return errorCode;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }
    @Override
    public byte[] getStream() {
        return stream;
    }
}
