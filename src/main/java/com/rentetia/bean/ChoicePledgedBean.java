/*
 * Flat record of one security combining String text, double totals and rates, int counts and a
 * single Object-typed field.
 */
package com.rentetia.bean;

/**
 * 重要股东股权质押
 */
public class ChoicePledgedBean {
    public int codeType;
    public String pxChangeRate;
    public double yearProfitRate;
    public String industryName;
    public String announcementDate;
    public String riskStatus;
    public double pledgeTotalShare;
    public double pledgeTotalProportion;

    /**
     * pledgeTotalNum and pledgeTotalNumber are separate ints, both defaulting to 0.
     */
    public int pledgeTotalNum;
    public int pledgeTotalNumber;
    public String secName;

    public String secCode;
    public int seq;
    public Object shareHeldNumRio;
}
