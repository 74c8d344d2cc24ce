/*
 * Encodes login credentials as two fixed 64-byte fields, account first and password second, padded
 * with zeros.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.StringUtils;

/**
 * 认证请求
 *
 */
public class RequestLoginAsk implements IQuoteRequest {
	private String userAccount;//账号    char[64]
	private String userPassword;//密码    char[64]

	
	

	
	public String getUserAccount() {
		return userAccount;
	}
	public String getUserPassword() {
		return userPassword;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}


	@Override
	public void check() {
	}

	@Override
	public byte[] toByteArray() {
		byte[] result = new byte[getLength()];
		if(!StringUtils.isBlank(this.userAccount)){
			// getBytes uses the platform default charset, so the byte count of non-ASCII text
			// depends on the JVM setting.
			byte[] temp = this.userAccount.getBytes();
			// Text longer than 64 bytes is cut at 64. A blank or null account leaves its field all
			// zeros.
			System.arraycopy(temp, 0, result, 0, temp.length>64?64:temp.length);
			
		}
		if(!StringUtils.isBlank(this.userPassword)){
			byte[] temp = this.userPassword.getBytes();
			System.arraycopy(temp, 0, result, 64, temp.length>64?64:temp.length);
		}
		return result;
	}
	@Override
	public int getLength() {
		return 64*2;
	}
	
	
}
