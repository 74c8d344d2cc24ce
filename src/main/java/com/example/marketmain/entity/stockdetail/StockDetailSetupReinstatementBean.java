/*
 * Wraps one short type value given at construction and returned by getType; the class has no
 * setter.
 */
package com.example.marketmain.entity.stockdetail;

public class StockDetailSetupReinstatementBean {
   protected short mType;

    public StockDetailSetupReinstatementBean(short mType) {
        this.mType = mType;
    }

    public short getType() {
        return mType;
    }
}
