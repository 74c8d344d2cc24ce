/*
 * Holds the detail of one tactics record as received from the model, exposed through plain getters
 * and setters with no validation and no derived values. TradePresenter.loadTacticsDetail unwraps
 * it from the response and hands it straight to the view's showTacticsDetail.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

public class UITacticsDetail {

    /**
     * Every field is a String, including tacticsType and upperLowerShelves, so any numeric or flag
     * meaning must be parsed by callers; fields that are never set stay null.
     */
    private String accountId;
    private String belongTeacher;
    private String certificateNum;
    private String introduce;
    private String picture;
    private String tacticsName;
    /**
     * tacticsType and tacticsTypeName are stored separately and nothing here keeps them
     * consistent; setting one leaves the other unchanged.
     */
    private String tacticsType;
    private String tacticsTypeName;
    private String upperLowerShelves;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBelongTeacher() {
        return belongTeacher;
    }

    public void setBelongTeacher(String belongTeacher) {
        this.belongTeacher = belongTeacher;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTacticsName() {
        return tacticsName;
    }

    public void setTacticsName(String tacticsName) {
        this.tacticsName = tacticsName;
    }

    public String getTacticsType() {
        return tacticsType;
    }

    public void setTacticsType(String tacticsType) {
        this.tacticsType = tacticsType;
    }

    public String getTacticsTypeName() {
        return tacticsTypeName;
    }

    public void setTacticsTypeName(String tacticsTypeName) {
        this.tacticsTypeName = tacticsTypeName;
    }

    public String getUpperLowerShelves() {
        return upperLowerShelves;
    }

    public void setUpperLowerShelves(String upperLowerShelves) {
        this.upperLowerShelves = upperLowerShelves;
    }
}
