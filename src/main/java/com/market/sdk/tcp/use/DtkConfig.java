/*
 * Holds process-wide settings in one eagerly built instance: a protocol width, which stays 0 until
 * it is set to 32 or 64, and a fixed price unit of 1000.
 */
package com.market.sdk.tcp.use;

public class DtkConfig {
	private  short protocolType;
	public final static short PROTOCOL_INT32 = 32;
	public final static short PROTOCOL_INT64 = 64;
	private static DtkConfig self = new DtkConfig();
	public static DtkConfig getInstance(){
		return self;
	}
	public short getProtocolType() {
		return protocolType;
	}
	public void setProtocolType(short protocolType) {
		this.protocolType = protocolType;
	}
	public int getPriceUnit(){
		return 1000;
	}
}
