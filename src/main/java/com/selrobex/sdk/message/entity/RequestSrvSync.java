/*
 * Wraps a client session id in an 8-byte sync request.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class RequestSrvSync implements IQuoteRequest {
	
	/**
	 * Stays zero until setClientSessionId is called. It has no getter and is read only by
	 * toByteArray.
	 */
	private long clientSessionId;// 客户端会话ID
	
	
	

	public void setClientSessionId(long clientSessionId) {
		this.clientSessionId = clientSessionId;
	}


	@Override
	public void check() {

	}

	@Override
	public byte[] toByteArray() {
		byte[] buffer=new byte[getLength()];
		// All getLength() = 8 bytes of the session id are copied into the buffer.
		System.arraycopy(ByteArrayUtil.longToByteArray(this.clientSessionId), 0, buffer, 0, getLength());
		return buffer;
	}

	@Override
	public int getLength() {
		return 8;
	}

}
