/*
 * A plain bean for one dated snapshot of market mood. The three counts are boxed Integer, so a
 * value that was never set stays null instead of reading as zero. Degree, the rates and the
 * balance are kept as already formatted strings. No field is computed from another.
 */
package com.example.marketmain.entity;

public class MarketFeelingEntity {

    private String date; //数据日期
    private String degree; //情绪热度
    /**
     * Because the count is a boxed Integer, unboxing one that was never set, as in int n =
     * getUpNum(), throws NullPointerException; check for null first.
     */
    private Integer upNum; //涨停数量
    /**
     * The accessors keep this field's spelling, getDowmNum and setDowmNum, so any code or data
     * bound by property name must use dowmNum.
     */
    private Integer dowmNum; //跌停数量
    private Integer upOpenNum; //开板数量
    /**
     * upOpenRatio is stored as given and is not computed from upOpenNum and upNum here, so it can
     * disagree with those counts if they are set separately.
     */
    private String upOpenRatio; //开板率
    private String upRatio; //封板率
    private String performanceRatio; //连板率
    private String profitRatio; //涨停赚钱率
    private String balance; //成交额

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }

    public Integer getDowmNum() {
        return dowmNum;
    }

    public void setDowmNum(Integer dowmNum) {
        this.dowmNum = dowmNum;
    }

    public Integer getUpOpenNum() {
        return upOpenNum;
    }

    public void setUpOpenNum(Integer upOpenNum) {
        this.upOpenNum = upOpenNum;
    }

    public String getUpOpenRatio() {
        return upOpenRatio;
    }

    public void setUpOpenRatio(String upOpenRatio) {
        this.upOpenRatio = upOpenRatio;
    }

    public String getUpRatio() {
        return upRatio;
    }

    public void setUpRatio(String upRatio) {
        this.upRatio = upRatio;
    }

    public String getPerformanceRatio() {
        return performanceRatio;
    }

    public void setPerformanceRatio(String performanceRatio) {
        this.performanceRatio = performanceRatio;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    public void setProfitRatio(String profitRatio) {
        this.profitRatio = profitRatio;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
