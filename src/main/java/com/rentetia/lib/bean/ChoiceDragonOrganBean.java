/*
 * Mixes String, int and Object fields; codeType, buyCount and sellCount are the only primitives,
 * so they read 0 on a fresh instance while the rest read null.
 */
package com.rentetia.lib.bean;

public class ChoiceDragonOrganBean {

    public String tdDate;
    public String pxChangeRate;
    public Object isOrg;
    public String transAmt;
    public int codeType;
    public Object buyStock;
    public Object branchOrgId;
    public String buyAmt;
    public Object explanation;
    public Object sellStock;
    public Object orgType;
    public Object totalTransAmt;
    public int buyCount;
    public Object type;
    public String secName;
    public int sellCount;
    public String sellAmt;
    public Object branchName;
    public String secCode;
}
