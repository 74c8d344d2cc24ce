/*
 * A plain data holder with no logic: each setter stores the value it is given and each getter
 * returns it, so the type only carries one analysis row between whatever fills it and whatever
 * shows it. It can go through Java serialization only when the list stored in blocks is
 * serializable too.
 */
package com.example.marketmain.entity;

import java.util.List;

/**
 * A limit-up stock with the reason of its move (analysis list): code, name, last price, change rate, days at the limit, blocks, time and reason.
 */
public class AnalysisReasonsEntity implements java.io.Serializable {

    private String secCode;
    private String secName;
    /**
     * codeType is a primitive int, so it reads 0 until set, while the reference fields read null.
     */
    private int codeType;
    private String lastPx;
    private String pxChangeRate;
    /**
     * limitUpDays is a boxed Integer and stays null until set; unboxing it into an int then throws
     * a NullPointerException.
     */
    private Integer limitUpDays;
    private List<String> blocks;
    private String creationTime;
    private String reason;

    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getLastPx() {
        return lastPx;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

    public Integer getLimitUpDays() {
        return limitUpDays;
    }

    public void setLimitUpDays(Integer limitUpDays) {
        this.limitUpDays = limitUpDays;
    }

    public List<String> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<String> blocks) {
        this.blocks = blocks;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
