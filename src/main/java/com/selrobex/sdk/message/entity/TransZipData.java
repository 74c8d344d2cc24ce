/*
 * Parses a 12-byte compression header followed by a compressed payload, then inflates the payload
 * on demand with ZlibTool and keeps the result only when its size matches the header's original
 * length.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.ZlibTool;

/**
 * 透传压缩数据
 * 解析压缩头并解压数据
 */
public class TransZipData {

    /**
     * 压缩类型
     */
    private short type;
    /**
     * 压缩后的数据长度
     */
    private int zipLen;
    /**
     * 解压缩后的数据长度
     */
    private int origLen;
    /**
     * 压缩数据
     */
    private byte[] data;
    private short alignment;

    public TransZipData(byte[] bytes, int offset) {
        if (bytes != null) {
            // The type is read from the start of the first 4-byte slot, and the offset then skips
            // the whole slot.
            type = (short) ByteArrayUtil.byteArrayToUnsignedShort(bytes, offset);
            offset += 4;
            zipLen = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
            origLen = ByteArrayUtil.byteArrayToInt(bytes, offset);
            offset += 4;
            // Everything after the header, up to the end of the array, becomes the payload; zipLen
            // plays no part in sizing it.
            data = new byte[bytes.length - offset];
            System.arraycopy(bytes, offset, data, 0, data.length);
        }
    }

    /**
     * 解压数据，长度与原始长度不符时返回 null
     */
    public byte[] getOrigUnZipData() {
        byte[] zipdata = null;
        if (data != null) {
            try {
                zipdata = ZlibTool.unzip(data);
                if (zipdata.length != origLen) {
                    zipdata = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return zipdata;
    }

}
