/*
 * Parses dynamic quote-column values: an int column count, that many HQColField descriptors of
 * varying length, then a short stock count and two reserved bytes. Each stock then has an 8-byte
 * HQColItem prefix followed by one FieldItem per column, whose width and sort precision come from
 * that column's descriptor. Each item's values are stored in its field map keyed by field id.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情列的动态数据
 */

public class AnsHQColValue extends AnswerData {
    private int colCount;
    private List<HQColField> hqColFieldList;
    private short stockCount;
    private List<HQColItem> hqColItemList;
    private short reserved;

    public AnsHQColValue(byte[] stream, int start) {
        super(stream, start);
        int off = start + HEADLENGTH;
        colCount = ByteArrayUtil.byteArrayToInt(stream, off);
        off += 4;
        // Each descriptor takes at least one byte, so a count larger than the bytes left is
        // rejected with IllegalArgumentException.
        if (colCount < 0 || colCount > stream.length - off) {
            throw new IllegalArgumentException("invalid column count: " + colCount);
        }

        hqColFieldList = new ArrayList<HQColField>(colCount);

        for(int i = 0; i < colCount; ++i) {
            HQColField colField = new HQColField(stream, off);
            off += colField.getLength();
            hqColFieldList.add(colField);
        }
        stockCount = ByteArrayUtil.byteArrayToShort(stream, off);
        off += 2;
        off += 2;// 跳过保留字段

        hqColItemList = new ArrayList<HQColItem>(colCount);

        // A negative or zero stock count yields an empty item list.
        for(int i = 0; i < stockCount; ++i) {
            HQColItem colItem = new HQColItem(stream, off);
            off += 8;//市场 类型 code
            // Values must follow descriptor order, since the width of each one is taken from the
            // matching descriptor, for example two columns of widths 4 and 8 take 12 bytes per
            // stock after the prefix.
            for(int j = 0; j < hqColFieldList.size(); ++j) {
                HQColField tmpField = hqColFieldList.get(j);
                if(tmpField != null) {
                    FieldItem tmpFieldItem= new FieldItem(stream, off, tmpField.getFieldWidth());
                    tmpFieldItem.setSortPrecision(tmpField.getSortPrecision());
                    off += tmpFieldItem.getLength();
                    // Two descriptors with the same field id leave only the later value in the
                    // map.
                    colItem.getFieldHashMap().put(tmpField.getFieldId(), tmpFieldItem);
                }
            }
            hqColItemList.add(colItem);
        }

    }

    public List<HQColField> getHqColFieldList() {
        return hqColFieldList;
    }

    public List<HQColItem> getColItemList() {
        return hqColItemList;
    }

    public void setColItemList(List<HQColItem> hqColItemList) {
        this.hqColItemList = hqColItemList;
    }
}
