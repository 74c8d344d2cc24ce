/*
 * Holds a strategy's name, introduction, yield and rate strings, plus datas, a table given as a
 * list of string rows.
 */
package com.rentetia.lib.bean;

import java.util.List;

public class InvestStrategyBean {

    public String annualYield;
    public String introduce;
    public int id;
    public int analogStockAccountId;
    public String name;
    public String profitRate;
    public String successRate;
    public List<List<String>> datas;
}
