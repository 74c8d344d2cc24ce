/*
 * One row of a plate member list as a bean with no logic: each setter stores its value and each
 * getter returns it, with price and change rate kept as strings.
 */
package com.example.marketmain.entity;

/**
 * A member stock of a plate: code, code type, name, last price and change rate.
 */
public class PlateElementStockEntity implements java.io.Serializable {

    private String secCode;
    private String secName;
    private String lastPx;
    private String pxChangeRate;
    /**
     * A primitive int, so an unset instance reports 0 rather than null.
     */
    private int codeType;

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

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

}
