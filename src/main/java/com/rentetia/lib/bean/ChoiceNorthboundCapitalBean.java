/*
 * Flat record mixing String and Object fields; codeType is the only primitive, and holdMarket and
 * fiveMarket are String while oneMarket and tenMarket are Object, so the four must be read
 * differently.
 */
package com.rentetia.lib.bean;

public class ChoiceNorthboundCapitalBean {

    public String secCode;
    public String secName;
    public Object orgName;
    public Object participantCode;
    public Object holdNum;
    public String holdMarket;
    public Object sharesRatio;
    public Object tdDate;
    public Object closePrice;
    public Object oneMarket;
    public Object lastPx;
    public Object changeRate;
    public String fiveMarket;
    public Object tenMarket;

    public int codeType;
    public String pxChangeRate;
    public Object holdType;
}
