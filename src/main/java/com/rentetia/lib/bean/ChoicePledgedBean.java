/*
 * Flat record; pledgeTotalNumber and pledgeTotalNum are separate int fields, and
 * pledgeTotalProportion, pledgeTotalShare and yearProfitRate are doubles that default to 0.0.
 */
package com.rentetia.lib.bean;

public class ChoicePledgedBean {

    public String secCode;
    public String secName;
    public int seq;
    public String riskStatus;
    public String industryName;
    public Object shareHeldNumRio;
    public String pxChangeRate;
    public double pledgeTotalProportion;
    public double pledgeTotalShare;
    public double yearProfitRate;
    public int codeType;
    public int pledgeTotalNumber;
    public int pledgeTotalNum;
    public String announcementDate;

}
