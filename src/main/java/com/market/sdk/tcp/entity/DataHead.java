/*
 * Reads and writes a fixed 16-byte header. The layout is a 2-byte type, then four single bytes
 * (index, notEmptyPacket, operator, srv), then a 2-byte key, then an 8-byte CodeInfo at offset 8.
 * The parsing constructor and toByteArray use the same offsets, so a change to one must be matched
 * in the other.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class DataHead implements IQuoteRequest {
    public static final int LENGTH = 16;
    private int type;
    private byte index = 0;
    private byte notEmptyPacket;
    private byte operator;
    private byte srv;
    private int key;
    private CodeInfo privateKey;

    public DataHead() {
        // The byte argument widens to int and calls the DataHead(int) constructor, so index starts
        // at 0 and every other field keeps its Java default.
        this((byte) 0);
    }

    public DataHead(int op) {
        // The argument keeps only its low 8 bits and is stored as index, not operator; for example
        // 300 becomes 44.
        index = (byte) op;
    }

    public DataHead(byte[] bytes)
    {
        this(bytes, 0);
    }

    public DataHead(byte[] bytes, int offset) {
        // Null input, or fewer than 16 bytes after offset, returns without throwing and leaves a
        // default header whose privateKey is null.
        if (null == bytes || bytes.length < offset + LENGTH) {
            return;
        }

        type = ByteArrayUtil.byteArrayToUnsignedShort(bytes, offset);

        offset += 2;
        index = bytes[offset++];
        notEmptyPacket = bytes[offset++];
        operator = bytes[offset++];
        srv = bytes[offset++];
        key = ByteArrayUtil.byteArrayToUnsignedShort(bytes, offset);
        offset += 2;
        // CodeInfo parses from offset plus 8, which is the header's final 8 bytes.
        privateKey = new CodeInfo(bytes, offset);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public byte getOperator() {
        return this.operator;
    }

    public void setOperator(byte operator) {
        this.operator = operator;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public CodeInfo getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(CodeInfo privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public byte[] toByteArray() {
        byte[] bytes = new byte[LENGTH];
        // The cast keeps the low 16 bits, so a type read as an unsigned value above 32767 is
        // written back as the same two bytes.
        System.arraycopy(ByteArrayUtil.shortToByteArray((short) type), 0, bytes, 0, 2);
        bytes[2] = index;
        bytes[3] = notEmptyPacket;
        bytes[4] = operator;
        bytes[5] = srv;
        System.arraycopy(ByteArrayUtil.shortToByteArray((short) key), 0, bytes, 6, 2);
        // With no privateKey, bytes 8 to 15 stay zero.
        if (privateKey != null)
            System.arraycopy(privateKey.toByteArray(), 0, bytes, 8, 8);

        return bytes;
    }

    @Override
    public void check() {

    }

    @Override
    public int getLength() {
        return LENGTH;
    }
}
