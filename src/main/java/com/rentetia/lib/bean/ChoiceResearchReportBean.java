/*
 * Flat record of int counters keyed by secCode; codeType is a String, and industryName and
 * industryCode are Object.
 */
package com.rentetia.lib.bean;

public class ChoiceResearchReportBean {

    public int buyNum;
    public String secCode;
    public int id;
    public Object industryName;

    public String codeType;
    public int downHoldNum;
    public int totalNum;
    public String secName;
    public int upHoldNum;

    public int timeType;
    public Object industryCode;
    public int midNum;
    public int sellNum;
}
