/*
 * Carries one int bidding mode, set only by the constructor here and read back through
 * getBiddingMode; no setter is offered.
 */
package com.example.marketmain.entity.stockdetail;

public class StockDetailSetupBiddingBean {
    protected int biddingMode;

    public StockDetailSetupBiddingBean(int biddingMode) {
        this.biddingMode = biddingMode;
    }

    public int getBiddingMode() {
        return biddingMode;
    }

}
