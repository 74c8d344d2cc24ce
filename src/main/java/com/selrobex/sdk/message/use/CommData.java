/*
 * Serializable base for data that reports its own code and carries an optional RealTimeComplement,
 * null until set.
 */
package com.selrobex.sdk.message.use;

import com.selrobex.sdk.message.entity.RealTimeComplement;

import java.io.Serializable;

public abstract class CommData implements Serializable {
    protected RealTimeComplement realTimeComplement;

    public abstract String getCode();

    public RealTimeComplement getRealTimeComplement() {
        return realTimeComplement;
    }

    public void setRealTimeComplement(RealTimeComplement realTimeComplement) {
        this.realTimeComplement = realTimeComplement;
    }
}
