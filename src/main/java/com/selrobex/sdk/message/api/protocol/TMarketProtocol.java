/*
 * Connection contract: a boolean health check and a handshake step.
 */
package com.selrobex.sdk.message.api.protocol;

public interface TMarketProtocol {

	boolean healthCheck();

	void handshake();
}
