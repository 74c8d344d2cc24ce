/*
 * Request item that can be checked and serialized to bytes of known length.
 */
package com.selrobex.sdk.message.api.protocol;

public interface IQuoteRequest {

	public void check();

	public byte[] toByteArray();

	public int getLength();
}
