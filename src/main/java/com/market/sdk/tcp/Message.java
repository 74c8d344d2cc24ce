/*
 * Exposes three integer attributes of a market message to code that inspects it.
 */
package com.market.sdk.tcp;

/**
 * 描述：行情消息接口
 */
public interface Message {
    int getMessageFromType();
    int getPushInfo();
    int getRemodInfo();
}
