/*
 * Abstract base that re-declares handle as abstract, so each subclass must supply its own handling
 * of an answer on a connection.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.server.connection.Connection;

public abstract class BaseMessageHandler implements MessageHandler{

    @Override
    public abstract void handle(AnswerData data,Connection connection);
}
