/*
 * Wraps one variable-length field value as its own byte copy and decodes it on request as a 16-,
 * 32- or 64-bit integer or as text. The numeric getters decode only when the stored length equals
 * the type's width exactly, and otherwise return 0. A 0 can therefore mean either a real zero or a
 * size mismatch.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.nio.charset.Charset;

/**
 * 字段体Item
 */
public class YRFieldItem {

    /**
     * 排序精度
     */
    private short sortPrecision;

    /**
     * 字段数据长度
     */
    private int length;

    /**
     * 字段数据
     */
    private byte[] data;

    /**
     * Copies len bytes starting at offset; sortPrecision is not set here and stays 0 until
     * setSortPrecision is called.
     */
    public YRFieldItem(byte[] bytes, int offset, int len) {
        this.length=len;
        data = new byte[length];
        System.arraycopy(bytes, offset, data, 0, len);
    }

    // 字段是否可用
    private boolean isExist(int sizeOf) {
        // Example: a 4-byte field passes for getInt32 but fails for getShort (2) and getInt64 (8).
        return data != null && sizeOf == length;
    }

    public int getInt32() {
        if (isExist(Integer.BYTES)) {
            return ByteArrayUtil.byteArrayToInt(data, 0);
        } else {
            return 0;
        }
    }

    public long getInt64() {
        if (isExist(Long.BYTES)) {
            return ByteArrayTool.byteArrayToLong(data, 0);
        } else {
            return 0;
        }
    }

    public short getShort() {
        if (isExist(Short.BYTES)) {
            return ByteArrayUtil.byteArrayToShort(data, 0);
        } else {
            return 0;
        }
    }

    public String getString() {
        if (data != null) {
            // Uses the platform default charset; the overload below takes an explicit one.
            return new String(data, 0, length);
        }
        return null;
    }

    public String getString(Charset charset) {
        if (data != null) {
            return new String(data, 0, length, charset);
        }
        return null;
    }

    public boolean isNeedCalc() {
        return sortPrecision != 0;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public short getSortPrecision() {
        return sortPrecision;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSortPrecision(short sortPrecision) {
        this.sortPrecision = sortPrecision;
    }
}
