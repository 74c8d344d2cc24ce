package com.rentetia.bean;

import java.util.List;

/**
 * Holds one strategy with its rates as text and a table of string rows in datas.
 */
public class InvestStrategyBean {

    /**
     * datas : [["代码","名称","参考买点"],["002300","太阳电缆","9.38"],["002273","水晶光电","26.25"],["000625","长安汽车","9.87"]]
     * id : 80
     * introduce : 非跟踪，实时盯盘进行操作，走势好时，加仓进攻思路，大盘指数涨，标的斜涨；大盘走势不好，减仓防守策略，严格止损，不扛单。非重仓模式，无融资，分仓买入，不断换股，没有飙升股，年化保持20%的稳健价值。
     * analogStockAccountId : 19
     * successRate : 72.21
     * annualYield : 23.99
     * profitRate : 53.52
     * name : 稳健价值
     */

    public int id;
    public String introduce;
    public int analogStockAccountId;
    public String successRate;
    public String annualYield;
    public String profitRate;
    public String name;
    /**
     * datas is a list of rows, each a list of cells; going by the sample above, the first row
     * holds the column titles, so data rows start at index 1.
     */
    public List<List<String>> datas;

}
