/*
 * Wraps one int count passed to the constructor and read back through getdCount; no setter exists.
 */
package com.example.marketmain.entity.stockdetail;

public class StockDetailSetupDeputyBean {
    protected int  dCount ;

    public StockDetailSetupDeputyBean(int dCount) {
        this.dCount = dCount;
    }

    public int getdCount() {
        return dCount;
    }
}
