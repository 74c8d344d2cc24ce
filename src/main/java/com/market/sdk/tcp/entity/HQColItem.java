/*
 * Holds one row: a CodeInfo parsed at construction and a map from field ID to FieldItem. The map
 * starts empty and is filled through getFieldHashMap or replaced with setFieldHashMap. The typed
 * getters look up the field and hand decoding to FieldItem. They return null or 0 both when the
 * field is absent and when its width does not match.
 */
package com.market.sdk.tcp.entity;

import java.nio.charset.Charset;
import java.util.HashMap;

/***
 * 返回数据解包对应的对象
 *
 */
public class HQColItem {
    private CodeInfo codeInfo;
    private HashMap<Integer, FieldItem> fieldHashMap;

    public HQColItem(byte[] data, int index){
        // Only the CodeInfo is parsed here; this constructor does not read any field values after
        // it.
        codeInfo = new CodeInfo(data, index);
        fieldHashMap = new HashMap<>();
    }

    public HashMap<Integer, FieldItem> getFieldHashMap() {
        return fieldHashMap;
    }

    public void setFieldHashMap(HashMap<Integer, FieldItem> fieldHashMap) {
        this.fieldHashMap = fieldHashMap;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public FieldItem getField(int fieldId) {
        // Guards against a null map set through setFieldHashMap; an unknown ID also yields null.
        if (null != fieldHashMap && fieldHashMap.containsKey(fieldId))
        {
            return fieldHashMap.get(fieldId);
        }
        return null;
    }

    public String getStringData(int fieldId)
    {
        FieldItem fieldItem = getField(fieldId);
        if (null != fieldItem)
        {
            return fieldItem.getString();
        }
        return null;
    }

    public String getStringData(int fieldId, Charset charset)
    {
        FieldItem fieldItem = getField(fieldId);
        if (null != fieldItem)
        {
            return fieldItem.getString(charset);
        }
        return null;
    }

    public long getInt64(int fieldId)
    {
        FieldItem field = getField(fieldId);
        if (null != field)
        {
            return field.getInt64();
        }
        return 0;
    }

    public int getInt32(int fieldId)
    {
        FieldItem field = getField(fieldId);
        if (null != field)
        {
            return field.getInt32();
        }
        return 0;
    }

    public short getShort(int fieldId)
    {
        FieldItem field = getField(fieldId);
        if (null != field)
        {
            return field.getShort();
        }
        return 0;
    }

}
