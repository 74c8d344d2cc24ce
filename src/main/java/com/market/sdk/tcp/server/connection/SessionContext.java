/*
 * Mutable holder for a session's long id and int time, set through plain setters or directly.
 */
package com.market.sdk.tcp.server.connection;

/** 会话上下文 */
public final class SessionContext {
    public long sessionId;
    public int time;

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
