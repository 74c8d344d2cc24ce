/*
 * Strategy record holding a ProfitResponseBean and a stockList; each StockBean in turn holds a
 * list of StockDayProfitBean rows, giving a three-level tree. All three nested types are
 * non-static inner classes, so each instance holds a reference to an enclosing ChoiceStrategyBean.
 * Prices and rates are Strings throughout, so numeric use requires parsing.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class ChoiceStrategyBean {

    public int userId;
    public String ctime;

    /**
     * userId and stockCount also appear on ProfitResponseBean; the copies are separate fields and
     * nothing here keeps them equal.
     */
    public ProfitResponseBean profitResponse;

    public String avgPxChangeRate;
    public Object backtestResponse;

    public int categoryId;
    public String categoryName;
    public int choice;
    public Object collectCount;
    public int collectState;
    public Object conditionList;
    public String content;
    public int cycleId;
    public String cycleName;
    public int id;
    public int isBuy;
    public int isTop;
    public String name;
    public Object oriStockSelectStrategyId;
    public Object productCategoryId;
    public String rtime;
    public Object saveType;
    public int state;
    public int stockCount;
    public List<StockBean> stockList;
    public Object stockSelectBacktestId;
    public int styleId;
    public String styleName;
    public int typeId;
    public String typeName;
    public class StockBean{
        public Object blockCode;
        public Object blockName;
        public int codeType; // 市场类型
        public String lastPx;
        public String pxChangeRate;
        public Object riskStr;
        public String secCode;
        public String secName;
        public List<StockDayProfitBean> stockDayProfitList;
    }

    public class StockDayProfitBean{
        public String closeTrans;
        public String lastDate;
        public String dayProfitRate;//日收益率
        public String highTrans;//最高价(元)

        public String lowTrans;//最低价(元)
        /**
         * Unlike the other StockDayProfitBean fields, tdDate is a list of Integer rather than a
         * String.
         */
        public List<Integer> tdDate;
        public String openPrice;//开盘价(元)
    }


    public class ProfitResponseBean{
        /**
         * Several values here pair with an Object field of the same name plus Flag, such as
         * annualYield and annualYieldFlag; the flag's type is not fixed here.
         */
        public String annualYield;
        public Object annualYieldFlag;
        public Object backtestLevel;
        public String backtestLevelImg;
        public String backtestName;
        public Object ctime;
        public String exceedHs300Rate;
        public Object exceedHs300RateFlag;
        public int initMoney;
        public String maxProfit;//最大资金回撤（%）
        public String profitRate;
        public String returnRate;// 总收益率（%）
        public Object returnRateFlag;
        public int shareCycle;
        public int stockCount;
        public int stockSelectBacktestId;
        public Object stockSelectStrategyCategoryName;
        public String stockSelectStrategyContent;
        public Object stockSelectStrategyCycleName;
        public int stockSelectStrategyId;
        public String stockSelectStrategyName;
        public Object stockSelectStrategyStyleName;
        public String successRate;
        public Object successRateFlag;
        public int userId;
        public String utime;
    }
}
