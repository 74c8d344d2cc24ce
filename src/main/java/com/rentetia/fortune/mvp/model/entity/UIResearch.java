/*
 * Mutable record of thirteen fields, twelve Strings and an int id, filled and read only through
 * plain getters and setters; nothing is derived, checked or cross-linked between fields.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class UIResearch {

    /**
     * Gson maps the JSON key "abstract", reserved in Java, onto abstractX; reading or setting
     * abstractX in code is unaffected by the annotation.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String bry_rating_standard_code;
    private String codeType;
    /**
     * id is a primitive int, so it is 0 when never set and never null, while the other fields
     * default to null.
     */
    private int id;
    private String investRating;
    /**
     * pxChangeRate is a String, so any sign or percent formatting is kept as set and callers must
     * parse it before arithmetic.
     */
    private String pxChangeRate;
    /**
     * report_date is plain text with no date parsing here, so its format is whatever was set.
     */
    private String report_date;
    /**
     * report_path and report_path_bry are separate fields; neither is derived from or used as a
     * fallback for the other in this class.
     */
    private String report_path;
    private String report_path_bry;
    private String research_org_short_name;
    private String secCode;
    private String secName;
    private String title;

    public String getAbstractX() {
        return abstractX;
    }

    public String getBry_rating_standard_code() {
        return bry_rating_standard_code;
    }

    public String getCodeType() {
        return codeType;
    }

    public int getId() {
        return id;
    }

    public String getInvestRating() {
        return investRating;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public String getReport_date() {
        return report_date;
    }

    public String getReport_path() {
        return report_path;
    }

    public String getReport_path_bry() {
        return report_path_bry;
    }

    public String getResearch_org_short_name() {
        return research_org_short_name;
    }

    public String getSecCode() {
        return secCode;
    }

    public String getSecName() {
        return secName;
    }

    public String getTitle() {
        return title;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setBry_rating_standard_code(String bry_rating_standard_code) {
        this.bry_rating_standard_code = bry_rating_standard_code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvestRating(String investRating) {
        this.investRating = investRating;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public void setReport_path(String report_path) {
        this.report_path = report_path;
    }

    public void setReport_path_bry(String report_path_bry) {
        this.report_path_bry = report_path_bry;
    }

    public void setResearch_org_short_name(String research_org_short_name) {
        this.research_org_short_name = research_org_short_name;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
