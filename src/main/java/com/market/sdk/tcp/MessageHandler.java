/*
 * Callback that processes one server answer together with its Connection.
 */
package com.market.sdk.tcp;

import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.server.connection.Connection;

/**
 * 描述：行情消息处理类
 */
public interface MessageHandler {
    void handle(AnswerData data, Connection connection);
}
