/*
 * Decodes one 8-byte column descriptor: a 4-byte field ID, then a 2-byte width, then a 2-byte
 * precision, read in that order.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/***
 * 返回数据表头中的字段信息对应的对象
 *
 */
public class HQColField {
    /**字段ID*/
    private int fieldId;
    /**字段在返回的数据中的最大宽度*/
    private short fieldWidth;
    /**序列数值精度*/
    private short sortPrecision;

    /***
     * 初始化对象
     * @param bytes 数据字节数组
     * @param startIndex 开始读取的下标
     */
    public HQColField(byte[] bytes, int startIndex){
        fieldId = ByteArrayUtil.byteArrayToInt(bytes, startIndex);
        startIndex += 4;
        fieldWidth = ByteArrayUtil.byteArrayToShort(bytes, startIndex);
        startIndex += 2;
        // Precision sits at offset 6. The fixed 8 returned by getLength matches the bytes read
        // here, so callers can use it to step to the next descriptor.
        sortPrecision = ByteArrayUtil.byteArrayToShort(bytes, startIndex);
    }

    public int getFieldId()
    {
        return fieldId;
    }

    public void setFieldId(int fieldId) { this.fieldId = fieldId; }

    public short getFieldWidth() {
        return fieldWidth;
    }

    public void setFieldWidth(short fieldWidth) {
        this.fieldWidth = fieldWidth;
    }

    public short getSortPrecision() {
        return sortPrecision;
    }

    public void setSortPrecision(short sortPrecision) {
        this.sortPrecision = sortPrecision;
    }

    public int getLength()
    {
        return 8;
    }
}
