package com.market.sdk.tcp.server.connection;

import com.market.sdk.tcp.client.MessageQueue;
import com.market.sdk.tcp.server.PacketReceiver;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;

/**
 * 行情长连接: what the client, the dispatcher and the message handlers need of the TCP link.
 */
public interface Connection {

    void connect();

    void close();

    void reconnect();

    boolean isConnected();

    void setAutoConnect(boolean autoConnect);

    boolean isAutoConnect();

    /** Frames and writes one request; returns false when it could not be written. */
    boolean send(IQuoteRequest request);

    SessionContext getSessionContext();

    MessageQueue getMessageQueue();

    PacketReceiver getReceiver();

    /** Time (ms) the link came up and is still waiting for the login answer; 0 once logged in. */
    void setConnectTime(long connectTime);

    /** Marks the heartbeat as answered now. */
    void setLastWriteTime();

    /** Nothing has been read for longer than the read-idle limit. */
    boolean isReadTimeout();

    /** No heartbeat has been answered for longer than the heartbeat interval. */
    boolean isWriteTimeout();

    /** Starts the idle clocks afresh (before a reconnect or a network probe). */
    void resetTimeout();
}
