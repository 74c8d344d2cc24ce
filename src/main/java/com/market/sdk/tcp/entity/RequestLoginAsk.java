/*
 * Fixed 128-byte login body: the account fills bytes 0–63 and the password fills bytes 64–127,
 * each padded with zeros. Strings are encoded with the platform default charset through getBytes()
 * and cut at 64 bytes. A blank value leaves its half all zeros, and "abc" as the account fills
 * bytes 0–2.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.StringUtils;

/**
 * 登录请求
 */
public class RequestLoginAsk implements IQuoteRequest 
{
	/**
	 * 用户名
	 */
	private String userAccount;

	/**
	 * 用户名 密码
	 */
	private String userPassword;

	public RequestLoginAsk() {}

	public void setUserAccount(String userAccount) 
	{
		this.userAccount = userAccount;
	}

	public void setUserPassword(String userPassword) 
	{
		this.userPassword = userPassword;
	}

	@Override
	public int getLength() { return 128; }

	@Override
	public void check() throws Exception {}
	
	@Override
	public byte[] toByteArray() 
	{
		byte[] bytes = new byte[getLength()];
		byte[] values = null;

		if (!StringUtils.isBlank(this.userAccount)) {
			values = this.userAccount.getBytes();
			// Bytes beyond 64 are dropped, which can split a multi-byte character.
			System.arraycopy(values, 0, bytes, 0, values.length > 64 ? 64 : values.length);
		}

		if (!StringUtils.isBlank(this.userPassword)) {
			values = this.userPassword.getBytes();
			System.arraycopy(values, 0, bytes, 64, values.length > 64 ? 64 : values.length);
		}

		return bytes;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getUserPassword() {
		return userPassword;
	}
}
