/*
 * Abstract serializable base for market data items that carries one RealTimeComplement, which
 * callers get and set, while each subclass supplies its own stock code through getCode.
 */
package com.market.sdk.tcp.use;

import com.market.sdk.tcp.entity.RealTimeComplement;

import java.io.Serializable;

public abstract class  CommData implements Serializable{

    protected RealTimeComplement realTimeComplement;

    public RealTimeComplement getRealTimeComplement() {
        return realTimeComplement;
    }

    public void setRealTimeComplement(RealTimeComplement realTimeComplement) {
        this.realTimeComplement = realTimeComplement;
    }
    public abstract String getCode();
}
