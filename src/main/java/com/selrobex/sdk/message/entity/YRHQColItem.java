/*
 * Pairs a CodeInfo, decoded from the byte block at the given offset, with a map from field ID to
 * YRFieldItem. The constructor leaves the map empty, so fields must be added through
 * getFieldHashMap or setFieldHashMap before the lookups find anything. Each typed getter goes
 * through getField and returns 0 or null when the ID is absent.
 */
package com.selrobex.sdk.message.entity;

import java.nio.charset.Charset;
import java.util.HashMap;

public class YRHQColItem {

    private CodeInfo codeInfo;
    /**
     * Keyed by field ID; getFieldHashMap hands out this same map, so entries put through it are
     * seen by every getter.
     */
    private HashMap<Integer, YRFieldItem> fieldHashMap;

    public YRHQColItem(byte[] bytes, int len) {
        codeInfo = new CodeInfo(bytes, len);
        fieldHashMap = new HashMap<>();
    }

    /**
     * 获取字段数据
     *
     * @param fieldId 字段ID
     * @return 字段数据，不存在时返回null
     */
    public YRFieldItem getField(int fieldId) {
        // Also returns null when the map has been set to null or an ID is mapped to null.
        if ((fieldHashMap != null) && fieldHashMap.containsKey(fieldId)) {
            return fieldHashMap.get(fieldId);
        } else {
            return null;
        }
    }

    /**
     * 获取Short类型数据，字段不存在时返回0
     *
     * @param fieldId 字段ID
     * @return 返回short类型数据
     */
    public short getShort(int fieldId) {
        YRFieldItem field = getField(fieldId);
        if (field != null) {
            return field.getShort();
        }
        return 0;
    }

    /**
     * 获取长整数据，字段不存在时返回0
     *
     * @param fieldId 字段ID
     * @return 返回long类型数据
     */
    public long getInt64(int fieldId) {
        YRFieldItem field = getField(fieldId);
        if (field != null) {
            return field.getInt64();
        }
        return 0;
    }

    /**
     * 获取int类型数据，字段不存在时返回0
     */
    public int getInt32(int fieldId) {
        YRFieldItem field = getField(fieldId);
        if (field != null) {
            // A 0 here can also mean the field exists but its byte length is not 4, since
            // YRFieldItem then returns 0 as well.
            return field.getInt32();
        }
        return 0;
    }

    /**
     * 获取String类型数据，字段不存在时返回null
     *
     * @param fieldId 字段ID
     * @return 返回String类型数据
     */
    public String getStringData(int fieldId) {
        YRFieldItem field = getField(fieldId);
        if (field != null) {
            return field.getString();
        }
        return null;
    }

    /**
     * 获取String类型数据，字段不存在时返回null
     *
     * @param fieldId 字段ID
     * @param charset 字符集
     * @return String类型数据
     */
    public String getStringData(int fieldId, Charset charset) {
        YRFieldItem field = getField(fieldId);
        if (field != null) {
            return field.getString(charset);
        }
        return null;
    }

    public HashMap<Integer, YRFieldItem> getFieldHashMap() {
        return fieldHashMap;
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setFieldHashMap(HashMap<Integer, YRFieldItem> fieldHashMap) {
        this.fieldHashMap = fieldHashMap;
    }
}
