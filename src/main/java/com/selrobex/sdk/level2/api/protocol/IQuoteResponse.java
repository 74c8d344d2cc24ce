package com.selrobex.sdk.level2.api.protocol;

/**
 * 服务端返回实体参数
 */
public interface IQuoteResponse {
}
