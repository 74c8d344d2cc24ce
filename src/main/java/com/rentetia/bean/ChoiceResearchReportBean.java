/*
 * Flat record pairing a security's code and name with int fields that default to 0 and two
 * Object-typed industry fields.
 */
package com.rentetia.bean;

/**
 * 机构调研
 */
public class ChoiceResearchReportBean {


    public String secCode;
    public String secName;
    public String codeType;
    public int timeType;
    public int id;
    public int totalNum;
    public int upHoldNum;
    public int buyNum;
    public int midNum;
    public int sellNum;
    public int downHoldNum;
    public Object industryCode;
    public Object industryName;
}
