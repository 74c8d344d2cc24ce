/*
 * Wraps its own copy of one field's raw bytes and decodes them, on request, as a 2-, 4- or 8-byte
 * integer or as a string. A typed getter decodes only when the stored length equals the width it
 * asks for, and returns 0 otherwise. A caller therefore cannot tell a width mismatch from a real
 * zero.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.nio.charset.Charset;

/***
 * 单个字段信息值对应的对象
 *
 */
public class FieldItem {
    /**byte[]长度*/
    private int length;
    /**序列数值精度*/
    private short sortPrecision;
    /**二进制数据*/
    private byte[] data;

    public FieldItem(byte[] bytes, int index, int length)
    {
        this.length = length;
        data = new byte[length];
        // Copies length bytes starting at index; a negative value, or a range past the source
        // array, makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(bytes, index, data, 0, length);
    }

    public short getSortPrecision() {
        return sortPrecision;
    }

    public void setSortPrecision(short sortPrecision) {
        this.sortPrecision = sortPrecision;
    }

    public boolean isNeedCalc() {
        // Returns true for any non-zero precision, negative values included.
        return (sortPrecision != 0);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getInt32() {
        if (isExist(4))
        {
            return ByteArrayUtil.byteArrayToInt(this.data, 0);
        }
        return 0;
    }

    private boolean isExist(int len)
    {
        // The width must match exactly: a 4-byte field read with getInt64 fails this test and
        // yields 0.
        if (null != data && len == this.length)
        {
            return true;
        }
        return false;
    }

    public short getShort() {
        if (isExist(2))
        {
            return  ByteArrayUtil.byteArrayToShort(this.data, 0);
        }
        return 0;
    }

    public long getInt64() {
         if (isExist(8))
         {
               return ByteArrayTool.byteArrayToLong(this.data, 0);
         }
        return 0;
    }

    public String getString()
    {
        if (null != this.data)
        {
            // Decodes length bytes of data with the platform default charset, so length and data
            // must be kept in step whenever either setter is used.
            return new String(this.data, 0, this.length);
        }
        return null;
    }

    public String getString(Charset enc) {
        if (null != this.data) {
            return new String(this.data, 0, this.length, enc);
        }
        return null;
    }
}
