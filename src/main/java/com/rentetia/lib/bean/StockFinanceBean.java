/*
 * Holds one report period of financial figures as strings, exposed only through getters. No
 * setters or constructor are declared, so the private fields can be filled only reflectively or
 * from inside the class. Until then, every getter returns null.
 */
package com.rentetia.lib.bean;

public class StockFinanceBean {
    private String reportPeriodDate;
    private String reportPeriod;
    private String syl;
    private String sjl;
    private String f003n;
    private String f004n;
    private String f024n;//银行：营业总收入，其他：营业总收入（直接取统计指标，如果没有则用“营业收入+利息收入+已赚保费+手续费及佣金收入”
    private String f024nRate;//银行：营业总收入的同比增长率，其他：营业总收入的同比增长率（直接取统计指标，如果没有则用“营业收入+利息收入+已赚保费+手续费及佣金收入”
    private String f027n;
    private String f027nRate;

    /**
     * The getters return the stored string as is, with no formatting or null default.
     */
    public String getReportPeriod() {
        return reportPeriod;
    }

    public String getReportPeriodDate() {
        return reportPeriodDate;
    }

    public String getSyl() {
        return syl;
    }

    public String getSjl() {
        return sjl;
    }

    public String getF003n() {
        return f003n;
    }

    public String getF004n() {
        return f004n;
    }

    public String getF024n() {
        return f024n;
    }

    public String getF024nRate() {
        return f024nRate;
    }

    public String getF027n() {
        return f027n;
    }

    public String getF027nRate() {
        return f027nRate;
    }
}
