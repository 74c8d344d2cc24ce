/*
 * Record for a named block with a list of StockResponseBean entries; most fields are String or
 * Object, and id is the only primitive.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class ChoiceHotTopicsBean {

    public String blockName;
    public int id;
    public Object frist;
    public Object two;
    public Object three;
    public Object four;
    public Object five;
    public Object six;
    public Object serven;
    public Object demon;
    public String qd;
    public Object broken;
    public String lastNews;
    public String lastNewsDate;
    public String blockCode;
    public String pxChangeRate;
    public String codeType;

    public List<StockResponseBean> stockResponses;

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing ChoiceHotTopicsBean
     * and cannot be created with new unless one is supplied.
     */
    public class StockResponseBean {

        public String zsCode;
        public String secName;
        public String lastPx;
        public String tdDate;
        public Object tdType;
        public String zsName;
        public Object seq;
        public String tips;
        public String secCode;
        public String codeType;
        public String pxChangeRate;
    }
}
