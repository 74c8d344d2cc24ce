/*
 * Parses the extended quote record, which is the plain RealTimeData layout preceded by a 4-byte
 * header holding a short total size and a short version. It passes true as the extra createEntity
 * argument when building the body.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 实时行情数据(扩展接口)
 */
public class RealTimeExtData extends RealTimeData {
    private short size;//数据总长度
    private short version;//版本号

    public RealTimeExtData() {
    }

    public RealTimeExtData(byte[] b) throws Exception {
        this(b, 0);
    }

    public RealTimeExtData(byte[] b, int off) throws Exception {
        this.size = ByteArrayTool.byteArrayToShort(b, off);
        off += 2;
        this.version = ByteArrayTool.byteArrayToShort(b, off);
        off += 2;

        CodeInfo codeinfo = new CodeInfo(b, off);
        setCodeInfo(codeinfo);
        off += 8;

        setOtherData(new StockOtherData(b, off));
        off += StockOtherData.getLength();

        setRealTimeData(AbstractRealTimeData.createEntity(codeinfo, b, off, true));
    }

    public short getSize() {
        return size;
    }

    public short getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        // The extra 4 bytes are the size and version shorts read before the code info.
        return super.getLength() + 4;
    }

}
