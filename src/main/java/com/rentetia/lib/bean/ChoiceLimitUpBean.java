/*
 * Record with summary fields and a list of Data rows; zsCode, zsName, pxChangeRate and codeType
 * appear on both levels and are set independently.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class ChoiceLimitUpBean {

    public int count;
    public String zsCode;
    public String zsName;
    public String pxChangeRate;
    public Object reason;
    public String codeType;
    public List<Data> data;


    /**
     * Non-static inner class, so each Data instance holds its enclosing bean; codeType is int here
     * but String on the outer bean, and pxChangeRate is Object here but String there.
     */
    public class Data {

        public Object turnover;
        public Object tdDate;
        public String zsCode;
        public Object blockName;
        public String limitNumDesc;
        public Object rtime;
        public int codeType;
        public int limitNum;
        public String secName;
        public Object fdNet;
        public Object isOpen;
        public Object turnoverRate;
        public Object mainNet;
        public String secCode;
        public Object pxChangeRate;
        public Object tcexplain;
        public String zsName;
        public Object seq;
        public Object lastPx;
        public Object content;
        public Object ctime;
        public Object firstBlock;
    }
}
