/*
 * Request packet contract: reports its byte length, validates itself via check, and serializes to
 * a byte array.
 */
package com.market.sdk.tcp.server.protocol;

/**
 * 行情请求封包接口
 */

public interface IQuoteRequest {
    /** 请求数据包的长度 */
    int getLength();

    /** 转为请求字节数组 */
    byte[] toByteArray() throws Exception;

    void check() throws Exception;
}
