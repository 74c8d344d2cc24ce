package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class RequestSrvSync implements IQuoteRequest {
	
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
		// getLength() - 1 = 7 bytes are copied, so the last byte of the 8-byte buffer stays zero.
		System.arraycopy(ByteArrayUtil.longToByteArray(this.clientSessionId), 0, buffer, 0, getLength()-1);
		return buffer;
	}

	@Override
	public int getLength() {
		return 8;
	}

}
