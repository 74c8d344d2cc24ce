/*
 * Reads a system notice. After the 16-byte head come a two-byte action, a four-byte length, and
 * that many bytes of text.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsSysNotify extends AnswerData {
    private short mAction;
    private int mSize;
    private String mNotifyContent;

    public AnsSysNotify(byte [] data) throws Exception {
        this(data, 0);
    }

    public AnsSysNotify(byte [] data, int offset) throws Exception {
        super(data, offset);
        int dataOffset  = offset + 16;

        mAction = ByteArrayUtil.byteArrayToShort(data,dataOffset);
        dataOffset += 2;

        mSize = ByteArrayUtil.byteArrayToInt(data,dataOffset);
        dataOffset += 4;

        // The text is decoded with the platform default charset. A length that runs past the end
        // of the array makes the String constructor throw IndexOutOfBoundsException.
        mNotifyContent = new String(data,dataOffset,mSize);
    }

    public short getAction() {
        return mAction;
    }

    public String getNotifyContent() {
        return mNotifyContent;
    }

    public int getSize() {
        return mSize;
    }
    @Override
    public byte[] getStream() {
        return stream;
    }

}
