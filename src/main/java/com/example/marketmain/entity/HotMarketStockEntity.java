/*
 * Represents one stock in a hot-market list by its security code and name, its code type, a
 * concern flag kept as a String, and the SDK Realtime quote object attached as is.
 */
package com.example.marketmain.entity;

import com.market.sdk.tcp.pojo.Realtime;

public class HotMarketStockEntity {

    private String isConcern;
    /**
     * The setter stores the Realtime reference it receives, and this class never reads its fields.
     */
    private Realtime realtime;
    private String codeType;
    private String secName;
    private String secCode;

    public String getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }

    public Realtime getRealtime() {
        return realtime;
    }

    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }
}
