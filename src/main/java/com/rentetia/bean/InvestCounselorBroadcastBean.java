/*
 * Plain public-field holder for one broadcast entry: a security, its reason, the names involved,
 * release details and a linked product, with every time kept as a String.
 */
package com.rentetia.bean;

public class InvestCounselorBroadcastBean{

    public int id;
    public String secName;
    public String secCode;
    public String reason;
    public String botName;
    public String userName;
    public String createTime;
    public String releaseTitle;
    public String releaseTime;

    public int ztProductId;
    public String ztProductName;
    public String adviserName;
    public String profitRate; //买入收益率
}
