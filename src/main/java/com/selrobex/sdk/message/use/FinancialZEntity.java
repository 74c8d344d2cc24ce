/*
 * Holds two valuation ratios, price-to-book and price-to-earnings, as doubles; both start at 0.
 */
package com.selrobex.sdk.message.use;

public class FinancialZEntity {
    protected double PBRate;   //市净率
    protected double PERate;   //市盈率

    public double getPBRate() {
        return this.PBRate;
    }

    public double getPERate() {
        return this.PERate;
    }

    public void setPBRate(double pBRate) {
        this.PBRate = pBRate;
    }

    public void setPERate(double pERate) {
        this.PERate = pERate;
    }
}
