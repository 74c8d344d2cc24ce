/*
 * Store for session state: saves and reads back a session id, a time, a service type and a
 * code-template change time, and can clear the session.
 */
package com.market.sdk.tcp.server.connection;

public interface SessionStorage {
    void saveSession(long value);

    void saveTime(int value);

    long getSession();

    int getTime();

    void clearSession();

    // service type
    void saveServiceType(int value);
    int getServiceType();

    // code template change time
    void saveCodeChangeTime(long value);
    long getCodeChangeTime();
}
