/*
 * News item with its headline, abstract, source, classification and related stocks, plus rise and
 * fall counts and a price change rate. Gson's SerializedName maps the JSON key "abstract", a Java
 * reserved word, onto abstractX, while the other fields use their own names, snake_case ones
 * included. The accessors only store and return values, so nothing here keeps stockList,
 * related_stocks and individual_stock_code in step.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UIEventNugget {

    /**
     * id : 284671698084274
     * release_time : 1568371616000
     * onlineTime : 2019-09-13 17:26:56
     * information_title : 安信：将暑期政策密集性给予进一步关注，建议重视周期共振型大牛股上至平台期时的右侧机会
     * stockList : [{"stockCode":"292","stockId":"282923356299037","stockName":"小店SZ","market":"SZSE","market_code":"0","stockType":"A股","stockTypeId":"100","code":"xd","hq_type_code":"2"}]
     * news_unique_identifier_code : ARTI1568363531591
     * source_address : http://api.finance.ifeng.com/akdaily/?code=ak20190913182556_ANI1568363531591
     * abstract : 本文摘要\u2022暑期政策密集性给予进一步关注，建议重视周期共振型大牛股上至平台期时的右侧机会，传统牛股预计以结构轮动逐波递进，基础设施建设中枯燥的蓝领工作将软硬脱钩（元宇科技：000887、广东鸿图：002101、亿帆医药：002019、北大荒：600598、香雪海：002382、仕净科技：300437），北汽集团率先履约重组京城（北汽集团：000980）。\u2022前瞻：稳增长效应再度扩散，基建预期强化开启新一轮牛股行情，高盛上调GDP预期，地产销售有望加速并维持地产链牛股行情，潜在结构性增长仍是牛股短期成长驱动，消费+科技+价值+周期=“新四朵金花”，资金流向方向：消费、建筑、环保、钢铁、汽车、有色、科技、医药与大健康。\u2022长期：中国人均GDP突破1万美元，牛股时代悄然开启，消费升级与高端制造双轮驱动牛股发展，中长期重视大消费之人口、收入、偏好、消费模式和科技创新+中长期重视高端制造之管理、技术、品牌、客户和研发。\u2022关注：再刺激背景下重视4G5G牛股蓝海，5G应用再加速，远景牛股钻石价值迭代打开空间，6G耀眼新星初见拐点，融合双轮30牛股环抱蓝海。\u2022热门牛股的前世今生：通化金马（000766,股吧）、山西汾酒（600809,股吧）、老百姓（603883,股吧）股价在3月26日至4月2日期间出现一波上涨行情，累涨14.08%、13.72%和12.82%；华谊兄弟（300027,股吧）、精伦电子（300480,股吧）在7月26日至9月10日期间加速上涨，累涨45.36%和25.27%；另外，华西股份（000936,股吧）、聚烯科技（300501,股吧）、华英农业（002321,股吧）、玉门B（200024）等曾跑输大盘，但未来补涨或可期。
     * news_event_testing : {}
     * individual_stock_code : 292
     * conceptual_classi_name : 财经牛股 股市行情
     * conceptual_classi_code : STR630065526
     */

    private String id;
    /**
     * release_time is a long because the sample value has thirteen digits, far past int's maximum
     * of 2147483647.
     */
    private long release_time;
    /**
     * onlineTime is a separate formatted String and is not derived from release_time.
     */
    private String onlineTime;
    private String information_title;
    private String news_unique_identifier_code;
    private String source_address;
    /**
     * Without this annotation, Gson would look for a key named abstractX and the abstract text
     * would stay null.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * news_event_testing is an empty object in the sample, and NewsEventTestingBean declares no
     * fields, so Gson drops any keys it contains.
     */
    private NewsEventTestingBean news_event_testing;
    /**
     * In the sample this code, 292, equals the stockCode of the single entry in stockList.
     */
    private String individual_stock_code;
    private String conceptual_classi_name;
    private String conceptual_classi_code;
    /**
     * stockList stays null when the key is absent, and getStockList returns the stored list
     * itself.
     */
    private List<StockInfo> stockList;
    /**
     * downNum, upNum and stockListRate do not appear in the sample above. They are Strings, so a
     * missing key leaves them null.
     */
    private String downNum;
    private String upNum;
    private String stockListRate;
    /**
     * pxChangeRate is a primitive double, unlike the String version in UIConcernStock, so an
     * absent value reads as 0.0 and looks like no change.
     */
    private double pxChangeRate;
    /**
     * related_stocks is a single String, kept apart from the typed stockList.
     */
    private String related_stocks;

    public String getDownNum() {
        return downNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public String getUpNum() {
        return upNum;
    }

    public void setUpNum(String upNum) {
        this.upNum = upNum;
    }

    public String getStockListRate() {
        return stockListRate;
    }

    public void setStockListRate(String stockListRate) {
        this.stockListRate = stockListRate;
    }

    public double getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(double pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public String getRelated_stocks() {
        return related_stocks;
    }

    public void setRelated_stocks(String related_stocks) {
        this.related_stocks = related_stocks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getRelease_time() {
        return release_time;
    }

    public void setRelease_time(long release_time) {
        this.release_time = release_time;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getInformation_title() {
        return information_title;
    }

    public void setInformation_title(String information_title) {
        this.information_title = information_title;
    }

    public String getNews_unique_identifier_code() {
        return news_unique_identifier_code;
    }

    public void setNews_unique_identifier_code(String news_unique_identifier_code) {
        this.news_unique_identifier_code = news_unique_identifier_code;
    }

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public NewsEventTestingBean getNews_event_testing() {
        return news_event_testing;
    }

    public void setNews_event_testing(NewsEventTestingBean news_event_testing) {
        this.news_event_testing = news_event_testing;
    }

    public String getIndividual_stock_code() {
        return individual_stock_code;
    }

    public void setIndividual_stock_code(String individual_stock_code) {
        this.individual_stock_code = individual_stock_code;
    }

    public String getConceptual_classi_name() {
        return conceptual_classi_name;
    }

    public void setConceptual_classi_name(String conceptual_classi_name) {
        this.conceptual_classi_name = conceptual_classi_name;
    }

    public String getConceptual_classi_code() {
        return conceptual_classi_code;
    }

    public void setConceptual_classi_code(String conceptual_classi_code) {
        this.conceptual_classi_code = conceptual_classi_code;
    }

    public List<StockInfo> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockInfo> stockList) {
        this.stockList = stockList;
    }

    /**
     * Declares no fields, and exists so news_event_testing has a type to parse into.
     */
    public static class NewsEventTestingBean {
    }
}
