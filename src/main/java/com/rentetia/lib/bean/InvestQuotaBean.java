/*
 * Holds one product entry with its rates, times and flags, plus a list of StockResponseBean rows
 * for its securities. Several flags, such as isLogin and isSub, are typed Object rather than int,
 * so they may be null or of any type. showType and type are ints, and they default to 0.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class InvestQuotaBean {

    public String content;
    public String date;
    public int id;
    public String img;
    public String increaseRate;
    public int isBuy;
    public String lastTime;
    public String lastTimeHHmm;
    public String name;
    public int productCategoryId;
    public int stockCount;
    public String todayIncreaseRate;
    public String todayWinningRate;
    public int type;
    public Object uniqueId;
    public String utime;
    public String winningRate;
    public String winningRateName;
    public Object adviserResponses;
    public Object introduceUrl;
    public Object isLogin;
    public Object isSub;
    public Object maxIncreaseRate;

    public int showType;
    public List<StockResponseBean> stockResponses;

    /**
     * A non-static inner class: each instance keeps a reference to an enclosing InvestQuotaBean
     * and cannot be created without one.
     */
    public class StockResponseBean {
        public Object bigPrice;
        public String blockCode;
        public String blockName;
        public int codeType;
        public String date;
        public int id;
        public String increaseRate;
        public Object price;
        public String pxChangeRate;
        public Object reason;
        public String secCode;
        public String secName;
        public Object smallPrice;
        public Object status;
        public String todayIncreaseRate;
    }
}
