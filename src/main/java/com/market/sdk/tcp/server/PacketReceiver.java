package com.market.sdk.tcp.server;

import com.market.sdk.tcp.client.MessageQueue;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.server.connection.Connection;

/**
 * 包接收函数的处理接口
 */
public interface PacketReceiver {

    /**
     * 获取消息队列
     */
    public MessageQueue getMessageQueue();

    /**
     * 处理函数
     */
    public void onReceive(AnswerData ans, Connection quote);

}
