/*
 * Base for decoded answers: it holds the DataHead and, when given, the raw byte stream the answer
 * came from. Constructors can start a head with only a type set, or take the type from the first
 * two bytes of a stream read as an unsigned short. They can also parse a full 16-byte DataHead at
 * an offset, which AnsVirtualAuction calls before reading its payload.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.AnsInterface;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * ATS 请求的回应数据
 */
public class AnswerData implements AnsInterface {

    public static final int HEADER_LENGTH = 8;
    /** Length of the DataHead that starts every answer; payloads are read from here. */
    public static final int HEADLENGTH = DataHead.LENGTH;
    public static final int OFFSET_LENGTH = 0x0a;
    protected DataHead dataHead;
    protected byte[] stream = null;

    public AnswerData() {
    }

    /**
     * 初始化数据的类型
     *
     * @param type 数据的类型
     */
    public AnswerData(int type) {
        dataHead = new DataHead();
        dataHead.setType(type);
    }

    /**
     * 给数据赋值
     *
     * @param type   类型
     * @param stream 原始的数据流
     */
    public AnswerData(int type, byte[] stream) {
        // With a null stream, both stream and dataHead stay null, unlike the type-only
        // constructor, which always creates a head.
        if (stream != null) {
            this.stream = stream;
            dataHead = new DataHead();
            dataHead.setType(type);
        }
    }

    public AnswerData(byte[] stream) {
        if (stream != null) {
            this.stream = stream;
            dataHead = new DataHead();
            int type = ByteArrayUtil.byteArrayToUnsignedShort(stream, 0);
            dataHead.setType(type);
        }
    }

    public AnswerData(byte[] stream, int offset) {
        // Needs at least 16 bytes from offset. A null or shorter stream leaves both fields null,
        // so getDataHead can then return null.
        if (stream != null && stream.length >= offset + 16) {
            dataHead = new DataHead(stream, offset);
            this.stream = stream;
        }
    }

    public DataHead getDataHead() {
        return dataHead;
    }

    public void setDataHead(DataHead dataHead) {
        this.dataHead = dataHead;
    }

    public byte[] getStream() {
        return stream;
    }

}
