/*
 * Process-wide singleton that holds the protocol type for real-time data, 32 or 64, and reports a
 * fixed price unit of 1000. protocolType is 0 until set.
 */
package com.selrobex.sdk.message.use;

/**
 * 数据类型配置
 */
public class DtkConfig {

    /**
     * 实时数据全部使用整型协议
     */
    public static final short PROTOCOL_INT32 = 32;
    /**
     * 实时数据全部使用长整型协议
     */
    public static final short PROTOCOL_INT64 = 64;

    private short protocolType;

    public static DtkConfig getInstance() {
        return self;
    }

    public short getProtocolType() {
        return protocolType;
    }

    public int getPriceUnit() {
        return 1000;
    }

    public void setProtocolType(short protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Initialised eagerly when the class loads, so getInstance never returns null even though it
     * appears above this line.
     */
    private static DtkConfig self = new DtkConfig();
}
