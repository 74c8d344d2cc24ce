/*
 * Holds one quota entry with rates, counts, display text and a list of StockResponseBean rows for
 * its stocks. Rates and times are Strings, so any arithmetic or sorting needs parsing first, and
 * several fields typed Object leave their shape open.
 */
package com.rentetia.bean;

import java.util.List;

public class InvestQuotaBean {

    public int id;
    public String todayIncreaseRate;
    public String increaseRate;
    public int type;
    public String lastTime; // 成交时间

    public String winningRate;
    public Object uniqueId;
    public String date;
    public String content;
    public int showType;
    public Object maxIncreaseRate;
    public int stockCount;
    public String winningRateName;
    /**
     * lastTimeHHmm sits beside lastTime as its own field; nothing here derives one from the other,
     * so each must be filled separately.
     */
    public String lastTimeHHmm;
    public Object adviserResponses;
    public String utime; //修改时间

    public String todayWinningRate;
    public String name;
    public String img;
    public Object introduceUrl;
    public Object isLogin;
    /**
     * isBuy is a primitive int while isSub and isLogin are Object, so the three flags cannot be
     * read the same way.
     */
    public int isBuy;
    public Object isSub;
    public int productCategoryId;
    public List<StockResponseBean> stockResponses;

    /**
     * StockResponseBean is a non-static inner class, so creating one from outside needs an
     * enclosing InvestQuotaBean instance.
     */
    public class StockResponseBean {
        /**
         * price : null
         * secCode : 300035
         * pxChangeRate : 0.34
         * secName : 中科电气
         * reason : null
         * smallPrice : null
         * bigPrice : null
         * status : null
         * todayIncreaseRate : 0.04
         * date : 2020-11-27
         * blockName : 板块名称一
         * blockCode :
         * id : 8
         * increaseRate : 0.86
         * codeType : 1
         */

        public Object price;
        public String secCode;
        public String pxChangeRate;
        public String secName;
        public Object reason;
        public Object smallPrice;
        public Object bigPrice;
        public Object status;
        public String todayIncreaseRate;
        public String date;
        public String blockName;
        public String blockCode;
        public int id;
        public String increaseRate;
        /**
         * codeType is a primitive int, so a missing value reads as 0 rather than null.
         */
        public int codeType;
    }
}
