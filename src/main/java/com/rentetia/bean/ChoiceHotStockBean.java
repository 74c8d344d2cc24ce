/*
 * Flat record where secName, secCode and codeType are Strings, activityCount30 is an int, and all
 * other fields are Object.
 */
package com.rentetia.bean;

/**
 * 热点股
 */
public class ChoiceHotStockBean {

    public Object pxChangeRate;
    public Object ranking;
    public String secName;
    public Object blockName;
    public Object rankingChanges;
    public Object seq;
    public int activityCount30;
    public Object lastPx;
    public Object tdDate;
    public Object isConcern;
    public String secCode;
    public Object count;
    public String codeType;
}
