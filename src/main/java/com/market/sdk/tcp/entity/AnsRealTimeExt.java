/*
 * Parses the same quote batch as AnsRealTime, but with every record read as RealTimeExtData.
 */
package com.market.sdk.tcp.entity;

public class AnsRealTimeExt extends AnsRealTime {
    public AnsRealTimeExt(byte[] data) throws Exception {
        this(data,0);
    }

    public AnsRealTimeExt(byte[] data, int offset) throws Exception {
        super(data, offset, true);
    }
}
