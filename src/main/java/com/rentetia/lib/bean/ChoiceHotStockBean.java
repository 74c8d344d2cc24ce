/*
 * Flat record; codeType is a String here, and activityCount30 is its only primitive field, reading
 * 0 when unset.
 */
package com.rentetia.lib.bean;

public class ChoiceHotStockBean {

    public String codeType;
    public String secCode;
    public String secName;
    public Object seq;
    public Object tdDate;
    public Object count;
    public Object isConcern;
    public Object lastPx;
    public Object ranking;
    public Object pxChangeRate;

    public Object blockName;
    public int activityCount30;

    //排名变化
    public Object rankingChanges;
}
