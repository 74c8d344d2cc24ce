/*
 * Describes one strategy through its names, categories, flags and counts, plus a
 * ProfitResponseBean summary and a list of StockBean rows, each of which owns a list of
 * StockDayProfitBean entries. All three nested types are non-static inner classes, so code that
 * creates them directly must go through an enclosing ChoiceStrategyBean instance.
 */
package com.rentetia.bean;

import java.util.List;

/**
 * 策略瞭望台
 */
public class ChoiceStrategyBean {

    public int id;
    public String name;
    public String content;
    public int typeId;
    public String typeName;

    public String cycleName;
    public int cycleId;
    public String ctime;
    public String rtime;
    public int categoryId;
    public String categoryName;
    public String avgPxChangeRate;
    public int userId;
    public Object productCategoryId;
    /**
     * isBuy, collectState, state and isTop are ints, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    public int isBuy;
    public int collectState;
    public Object collectCount;
    public int state;
    public Object stockSelectBacktestId;
    public Object oriStockSelectStrategyId;
    public int styleId;
    public String styleName;
    public int stockCount;

    public int isTop;
    public Object saveType;
    public int choice;

    /**
     * Null until assigned, since nothing in this class creates it.
     */
    public ProfitResponseBean profitResponse;
    public Object backtestResponse;
    public List<StockBean> stockList;
    public Object conditionList;

    /**
     * Rates and yields here are Strings, so arithmetic needs parsing first; the matching Flag
     * fields are Object.
     */
    public class ProfitResponseBean {
        public String profitRate;
        public String returnRate;
        public Object annualYieldFlag;
        public String annualYield;
        public String maxProfit;
        public String successRate;
        public String backtestLevelImg;
        public String exceedHs300Rate;
        public Object returnRateFlag;
        public Object exceedHs300RateFlag;

        public String backtestName;
        public Object backtestLevel;
        public int stockCount;
        public int shareCycle;

        public int initMoney;
        public Object successRateFlag;
        public String utime;
        public Object ctime;
        public Object stockSelectStrategyStyleName;
        public Object stockSelectStrategyCycleName;
        public Object stockSelectStrategyCategoryName;
        public int stockSelectStrategyId;
        public String stockSelectStrategyName;
        public String stockSelectStrategyContent;
        public int userId;
        public int stockSelectBacktestId;
    }

    public class StockBean {
        public String secCode;
        public String secName;
        public int codeType;
        public String pxChangeRate;
        public String lastPx;
        public Object blockCode;
        public Object blockName;
        public Object riskStr;
        public List<StockDayProfitBean> stockDayProfitList;
    }

    /**
     * Declared directly in ChoiceStrategyBean, not inside StockBean, although StockBean holds the
     * list of them.
     */
    public class StockDayProfitBean {
        public String dayProfitRate;
        public String lastDate;
        /**
         * A list of Integer rather than a date string, unlike lastDate above it.
         */
        public List<Integer> tdDate;
        public String openPrice;
        public String closeTrans;
        public String highTrans;
        public String lowTrans;
    }
}
