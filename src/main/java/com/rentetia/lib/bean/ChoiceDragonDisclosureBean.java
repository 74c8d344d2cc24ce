/*
 * Flat record for one security: count and codeType are int, secName and secCode are String, and
 * every other field is typed Object.
 */
package com.rentetia.lib.bean;

public class ChoiceDragonDisclosureBean {

    public int count; // 股票数量

    /**
     * Object fields carry no fixed type, so a stored value must be checked with instanceof before
     * casting; a cast to the wrong type throws ClassCastException.
     */
    public Object deptResponseList;
    public Object firstEdition;
    public String secName;
    public Object dragonTdDate;
    public Object explanation;
    public Object inTimes;
    public String secCode;
    public int codeType;
    public Object id;
    public Object lastPx;

    public Object sellListResponse;
    public Object seq;
    public Object buyTransRio;
    public Object tdDate;
    public Object reason;
    public Object turnoverrate;
    public Object upRate;
    public Object sellOrgListResponse;
    public Object buyOrgListResponse;
    public Object buyListResponse;
    public Object price;
    public Object pxChange;
    public Object marketAmt;
    public Object branchAmt;
    public Object branchBuyAmt;
    public Object branchSellAmt;
    public Object branchAmtRio;
    public Object branchBuyTransAmt;
}
