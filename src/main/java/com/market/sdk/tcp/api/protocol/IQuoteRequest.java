package com.market.sdk.tcp.api.protocol;

/**
 * 此类将所有的请求内容封装为byte[],参照股市通讯协议.
 *
 */
public interface IQuoteRequest {
	/**
	 * 检测参数是否规范.
	 */
	public void check() throws Exception;

	/**
	 * 得到包长,包含包头包身.
	 *
	 * @return 包长
	 */
	public int getLength();

	/**
	 * 获取整个包,包括包头.
	 *
	 * @return 整个包
	 */
	public byte[] toByteArray() throws Exception;
}
