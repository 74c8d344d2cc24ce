/*
 * Flat record of one security's entry: name, code and int codeType are typed concretely, and the
 * rest, apart from count, are typed Object.
 */
package com.rentetia.bean;

/**
 * 龙虎榜
 */
public class ChoiceDragonDisclosureBean {

    public String secName;
    public String secCode;
    public int codeType;

    /**
     * Object-typed values carry no compile-time type, so each reader must test with instanceof
     * before casting.
     */
    public Object lastPx;
    public Object pxChange;
    public Object upRate;
    public Object reason;
    public Object explanation;
    public Object turnoverrate;
    public Object dragonTdDate;
    public Object price;
    public Object marketAmt;
    public Object buyOrgListResponse;
    public Object buyListResponse;
    public Object sellOrgListResponse;
    public Object sellListResponse;
    public Object deptResponseList;
    public Object firstEdition;
    public Object id;
    public Object seq;
    public Object tdDate;
    public Object buyTransRio;
    public Object branchAmtRio;
    public Object branchAmt;
    public Object branchBuyAmt;
    public Object branchSellAmt;
    public Object branchBuyTransAmt;
    public Object inTimes;

    /**
     * Plain int, defaulting to 0 unless assigned.
     */
    public int count;

}
