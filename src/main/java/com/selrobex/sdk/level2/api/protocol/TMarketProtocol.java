package com.selrobex.sdk.level2.api.protocol;

/**
 * 请求行情服务器客户端抽象
 */
public interface TMarketProtocol {
	/**
	 * 请求行情服务器登录握手
	 */
	void handshake();

	/**
	 * 是否需要心跳包
	 */
	boolean healthCheck();
}
