/*
 * Sink that accepts one quote request to be written as a packet.
 */
package com.market.sdk.tcp;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;

/**
 * 描述：命令包写入接口
 */
public interface PacketWriter {
    void write(IQuoteRequest request);
}
