/*
 * Start and stop control for a component that reads command packets.
 */
package com.market.sdk.tcp;

/**
 * 描述：命令包读取接口
 */
public interface PacketReader {
    void startRead();

    void stopRead();
}
