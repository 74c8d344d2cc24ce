/*
 * Parses a historical trend answer: the private constructor reads the DataHead itself at start,
 * then hands the stream after the header, together with that head, to HisTrendData. The public
 * constructor always starts at offset 0; size changes only through setSize.
 */
package com.market.sdk.tcp.entity;

/**
 * 历史分时答数据
 */
public class AnsHisTrendData extends AnswerData {
    private HisTrendData hisTrendData;
    private short size;

    public AnsHisTrendData(byte[] stream) throws Exception {
        this(stream, 0);
        this.stream = stream;
    }

    private AnsHisTrendData(byte[] stream, int start) throws Exception{
        super();
        this.dataHead = new DataHead(stream, start);

        int off = start + HEADLENGTH;
        hisTrendData = new HisTrendData(dataHead, stream, off);
    }

    public HisTrendData getHisTrendData() {
        return this.hisTrendData;
    }

    public void setHisTrendData(HisTrendData data) {
         hisTrendData = data;
    }

    public short getSize() {
        return size;
    }

    public void setSize(short size) {
        this.size = size;
    }
}
