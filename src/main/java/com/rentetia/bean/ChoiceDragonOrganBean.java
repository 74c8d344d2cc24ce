/*
 * Flat record mixing String amounts and rates, int buy and sell counts, and Object-typed fields
 * for the remaining values.
 */
package com.rentetia.bean;

/**
 * 龙虎榜机构
 */
public class ChoiceDragonOrganBean {

    public String secName;
    public String secCode;
    public int codeType;

    public Object isOrg;
    public Object type;
    public Object totalTransAmt;
    public Object sellStock;
    /**
     * sellCount and buyCount are ints, so they default to 0 rather than null.
     */
    public int sellCount;
    public Object orgType;
    public Object buyStock;
    public int buyCount;
    public Object explanation;
    public Object branchOrgId;
    public String pxChangeRate;
    public String buyAmt;
    public Object branchName;

    public String tdDate;
    public String sellAmt;
    public String transAmt;
}
