/*
 * Flat record; totalShare and codeType are the primitives, so they read 0 when unset, while
 * freeNum, allRio and freeRio are Strings.
 */
package com.rentetia.lib.bean;

public class ChoiceLockSharesBean {

    public String secCode;
    public String date;
    public String allRio;
    public String type;
    public Object waitFreeNum;
    public String secName;
    public String freeRio;

    public Object quotationStockResponse;

    public String freeNum;
    public int codeType;
    public String pxChangeRate;
    //总股本
    public double totalShare;

    public Object waitFreeCount;
    public String lastPx;
}
