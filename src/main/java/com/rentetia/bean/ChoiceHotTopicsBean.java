/*
 * Record of one block with its name, code and change rate, plus a list of StockResponseBean rows,
 * each describing a security by code, name, price strings and tips.
 */
package com.rentetia.bean;

import java.util.List;

/**
 * 热点题材
 */
public class ChoiceHotTopicsBean {

    public String blockCode;
    public String blockName;

    public String pxChangeRate;
    public Object broken;
    public Object demon;
    public Object two;
    public Object serven;
    public Object five;
    public Object four;
    public String qd;
    public int id;
    public String lastNewsDate;
    public String lastNews;
    public Object three;
    public Object six;
    public Object frist;

    public String codeType;

    public List<StockResponseBean> stockResponses;

    /**
     * Declared as a non-static inner class, so plain Java code can only create one through an
     * enclosing instance, as in topics.new StockResponseBean().
     */
    public class StockResponseBean {
        public Object tdType;
        public String secCode;
        public String secName;
        public String zsCode;
        public String zsName;
        public String pxChangeRate;
        public String lastPx;
        public String tdDate;
        public Object seq;
        public String tips;


        public String codeType;

    }
}
