/*
 * Flat record of one security where only totalShare is a double and codeType an int; the other
 * values are Strings or Object.
 */
package com.rentetia.bean;

/**
 * 限售解禁
 */
public class ChoiceLockSharesBean {

    public String secName;
    public String secCode;
    public int codeType;

    public double totalShare;
    public String pxChangeRate;
    public String lastPx;
    public String allRio;
    public String freeNum;
    public Object quotationStockResponse;
    public Object waitFreeNum;
    public Object waitFreeCount;
    public String freeRio;
    public String date;
    public String type;
}
