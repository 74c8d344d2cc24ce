package com.market.sdk.tcp.server.protocol;

/**
 * 回复帧接口，支持所有回复帧
 */

public interface AnsInterface {

}
