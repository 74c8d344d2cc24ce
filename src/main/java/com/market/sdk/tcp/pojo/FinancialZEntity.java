/*
 * Holds four financial figures for one security as plain fields. Nothing here computes or checks
 * them; values are whatever the caller sets.
 */
package com.market.sdk.tcp.pojo;

import java.io.Serializable;

public class FinancialZEntity implements Serializable{

    /**
     * The two per-quarter and per-share values are float and the two rates are double, so the
     * rates keep more precision. The fields are protected, so subclasses may write them without
     * the setters.
     */
    protected float mCurrentQuarter;//当前季度净利润
    protected float mPerAssets;//每股净资产
    protected double PBRate;//动态市净率
    protected double PERate;//静态市盈率

    public float getCurrentQuarter() {
        return mCurrentQuarter;
    }

    public void setCurrentQuarter(float currentQuarter) {
        mCurrentQuarter = currentQuarter;
    }

    public float getPerAssets() {
        return mPerAssets;
    }

    public void setPerAssets(float perAssets) {
        mPerAssets = perAssets;
    }

    public double getPBRate() {
        return PBRate;
    }

    public void setPBRate(double PBRate) {
        this.PBRate = PBRate;
    }

    public double getPERate() {
        return PERate;
    }

    public void setPERate(double PERate) {
        this.PERate = PERate;
    }

}
