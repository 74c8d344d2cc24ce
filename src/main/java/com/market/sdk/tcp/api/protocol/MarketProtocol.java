/*
 * Two-call contract: healthCheck reports a boolean status, and handshake returns nothing.
 */
package com.market.sdk.tcp.api.protocol;

public interface MarketProtocol {
    boolean healthCheck();

    void handshake();
}
