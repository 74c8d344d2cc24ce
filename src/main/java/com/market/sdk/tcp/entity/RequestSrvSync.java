/*
 * Carries a client session id as an 8-byte body, taken from ByteArrayUtil.longToByteArray, which
 * sets the byte order.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class RequestSrvSync implements IQuoteRequest
{
	private long clientSessionId;

	public RequestSrvSync() {}

	public void setClientSessionId(long clientSessionId) {
		this.clientSessionId = clientSessionId;
	}

	@Override
	public int getLength() { return 8; }

	@Override
	public void check() throws Exception {}

	@Override
	public byte[] toByteArray() 
	{
		byte[] bytes = new byte[getLength()];
		byte[] values = null;
		
		values = ByteArrayUtil.longToByteArray(clientSessionId);
		// Copying getLength() bytes keeps the body at exactly 8 bytes.
		System.arraycopy(values, 0, bytes, 0, getLength());
	
		return bytes;
	}

}
