/*
 * A bean for one third-party news row: each setter stores its value and each getter returns it
 * unchanged, with every date and rate kept as a string. Its fields match ConcernStockNewEntity and
 * ResearchEntity except origLink in place of their link fields.
 */
package com.example.marketmain.entity;

import java.util.List;

/**
 * A news item of a third-party source for the optional-stock news list.
 */
public class ThirdPartyStockNewsEntity implements java.io.Serializable {

    private String id;
    private String title;
    private String secName;
    private String pxChangeRate;
    private String createtime;
    private String announcementDate;
    private String reportDate;
    private String source;
    private String fsource;
    private String researchOrgShortName;
    /**
     * origLink is only stored; nothing here checks or builds it, and it reads null until set.
     */
    private String origLink;
    /**
     * Rows of strings, null until set; check for null, an empty list and short rows before reading
     * by index.
     */
    private List<List<String>> stockList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public void setAnnouncementDate(String announcementDate) {
        this.announcementDate = announcementDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFsource() {
        return fsource;
    }

    public void setFsource(String fsource) {
        this.fsource = fsource;
    }

    public String getResearchOrgShortName() {
        return researchOrgShortName;
    }

    public void setResearchOrgShortName(String researchOrgShortName) {
        this.researchOrgShortName = researchOrgShortName;
    }

    public String getOrigLink() {
        return origLink;
    }

    public void setOrigLink(String origLink) {
        this.origLink = origLink;
    }

    public List<List<String>> getStockList() {
        return stockList;
    }

    /**
     * Stored by reference, not copied, so later edits to the caller's list show through
     * getStockList.
     */
    public void setStockList(List<List<String>> stockList) {
        this.stockList = stockList;
    }

}
