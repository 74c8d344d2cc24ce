/*
 * Single callback that hands each request's response back to its caller.
 */
package com.selrobex.sdk.message.listener;

import com.selrobex.sdk.message.api.protocol.AnsInterface;

/**
 * 所有请求的回调接口
 */
public interface OnMessageCallback {
    void onResponse(AnsInterface response);
}
