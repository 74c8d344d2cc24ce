/*
 * Serializable holder for four financial figures: a current-quarter value and a per-assets value
 * as floats, and the P/E and P/B ratios as doubles, each with a plain getter and setter.
 */
package com.market.sdk.tcp.use;

import java.io.Serializable;

public class FinancialZEntity implements Serializable {
    protected float mCurrentQuarter;
    protected float mPerAssets;
    /**
     * All four fields default to 0, so a ratio that was never set reads the same as a real zero
     * ratio.
     */
    protected double PERate;    //市盈率
    protected double PBRate;//市净率


    public float getCurrentQuarter() {
        return mCurrentQuarter;
    }

    public double getPBRate() {
        return PBRate;
    }

    public double getPERate() {
        return PERate;
    }

    public float getPerAssets() {
        return mPerAssets;
    }

    public void setCurrentQuarter(float mCurrentQuarter) {
        this.mCurrentQuarter = mCurrentQuarter;
    }

    public void setPBRate(double PBRate) {
        this.PBRate = PBRate;
    }

    public void setPERate(double PERate){this.PERate = PERate;}

    public void setPerAssets(float mPerAssets) {
        this.mPerAssets = mPerAssets;
    }
}
