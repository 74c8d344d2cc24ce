/*
 * Holds one circulating shareholder record as a plain data object with a getter and setter per
 * field and no validation or conversion. It covers the publish date, the holder's rank, id and
 * name, the holding count and ratio with their changes, a change label, the share type and several
 * holder type fields. Every value is a String except holderState, which is an untyped Object.
 */
package com.example.marketmain.entity;

/**
 * @描述 流通股东实体类
 */
public class CirculateShareHolderEntity {

    private String publishDate;

    private String ed;

    private String holderRank;

    private String holderId;

    private String holderName;

    /**
     * Counts, ratios and their changes are all kept as text, and nothing here parses them into
     * numbers.
     */
    private String holdNum;

    private String holdNumChange;

    private String holdRatio;

    private String holdRatioChange;

    /**
     * Declared as Object, so whatever value type is set here is stored and returned unchanged, and
     * callers must cast it themselves.
     */
    private Object holderState;

    private String holdChangeName;

    private String shareType;

    private String holderNewtype;

    private String holderType;

    public String getIsHolderOrg() {
        return isHolderOrg;
    }

    public void setIsHolderOrg(String isHolderOrg) {
        this.isHolderOrg = isHolderOrg;
    }

    public String getHolderType() {
        return holderType;
    }

    public void setHolderType(String holderType) {
        this.holderType = holderType;
    }

    /**
     * Declared after its own accessors, and a String rather than a boolean, so its value is stored
     * exactly as received.
     */
    private String isHolderOrg;

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getHolderRank() {
        return holderRank;
    }

    public void setHolderRank(String holderRank) {
        this.holderRank = holderRank;
    }

    public String getHolderId() {
        return holderId;
    }

    public void setHolderId(String holderId) {
        this.holderId = holderId;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getHoldNum() {
        return holdNum;
    }

    public void setHoldNum(String holdNum) {
        this.holdNum = holdNum;
    }

    public String getHoldNumChange() {
        return holdNumChange;
    }

    public void setHoldNumChange(String holdNumChange) {
        this.holdNumChange = holdNumChange;
    }

    public String getHoldRatio() {
        return holdRatio;
    }

    public void setHoldRatio(String holdRatio) {
        this.holdRatio = holdRatio;
    }

    public String getHoldRatioChange() {
        return holdRatioChange;
    }

    public void setHoldRatioChange(String holdRatioChange) {
        this.holdRatioChange = holdRatioChange;
    }

    public Object getHolderState() {
        return holderState;
    }

    public void setHolderState(Object holderState) {
        this.holderState = holderState;
    }

    public String getHoldChangeName() {
        return holdChangeName;
    }

    public void setHoldChangeName(String holdChangeName) {
        this.holdChangeName = holdChangeName;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getHolderNewtype() {
        return holderNewtype;
    }

    public void setHolderNewtype(String holderNewtype) {
        this.holderNewtype = holderNewtype;
    }
}
