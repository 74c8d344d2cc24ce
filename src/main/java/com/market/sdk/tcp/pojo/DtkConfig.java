/*
 * Holds one process-wide protocol type in an eagerly created single instance; getInstance always
 * returns that same object, so a value set anywhere is seen by every reader.
 */
package com.market.sdk.tcp.pojo;

public class DtkConfig {

    public static final short PROTOCOL_INT32 = 32;
    public static final short PROTOCOL_INT64 = 64;

    private static DtkConfig self = new DtkConfig();

    /**
     * Starts at 0, matching neither PROTOCOL_INT32 nor PROTOCOL_INT64 until setProtocolType is
     * called.
     */
    private short protocolType;

    public static DtkConfig getInstance(){
        return self;
    }

    public short getProtocolType(){
        return protocolType;
    }

    public void setProtocolType(short protocolType){
        this.protocolType = protocolType;
    }

    /**
     * Returns a constant 1000 whatever protocolType holds.
     */
    public int getPriceUnit(){
        return 1000;
    }


}
