/*
 * Group record whose count, zsName, zsCode and change rate sit alongside a list of Data rows;
 * codeType is a String here but an int inside Data.
 */
package com.rentetia.bean;

import java.util.List;

/**
 * 连板天梯
 */
public class ChoiceLimitUpBean {

    public int count;
    public String zsName;
    public String zsCode;
    public String pxChangeRate;
    public Object reason;

    public String codeType;

    public List<Data> data;

    /**
     * Non-static inner class, so constructing one directly needs an enclosing ChoiceLimitUpBean
     * instance.
     */
    public class Data {
        public String secName;
        public String secCode;
        /**
         * limitNum is an int and defaults to 0, while limitNumDesc is a separate String.
         */
        public int limitNum;
        public int codeType;
        public String limitNumDesc;

        public Object isOpen;
        public Object firstBlock;
        public Object blockName;
        public String zsName;
        public String zsCode;
        public Object pxChangeRate;
        public Object content;
        public Object tcexplain;
        public Object lastPx;
        public Object rtime;
        public Object tdDate;
        public Object ctime;
        public Object turnoverRate;
        public Object seq;
        public Object mainNet;
        public Object fdNet;
        public Object turnover;
    }
}
