/*
 * Holds one report period's financial values as read-only text. The fields are private with
 * getters but no setters or constructor, so outside this class they can only be filled
 * reflectively, for example by a JSON parser.
 */
package com.rentetia.bean;

/**
 * Describe:  个股-财务
 */
public class StockFinanceBean {
    private String reportPeriod;
    private String reportPeriodDate;
    private String syl;
    private String sjl;
    private String f003n;
    private String f004n;
    private String f024n;
    /**
     * Every value, including the Rate fields paired with f024n and f027n, is a String, so
     * comparing or summing them needs a null check and parsing first.
     */
    private String f024nRate;
    private String f027n;
    private String f027nRate;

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
