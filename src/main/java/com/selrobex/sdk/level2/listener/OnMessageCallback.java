package com.selrobex.sdk.level2.listener;

import com.selrobex.sdk.level2.entity.BaseResponse;

/**
 * 接收消息回调接口定义
 */
public interface OnMessageCallback {
    /**
     * 接收消息回调处理
     *
     * @param response 接收到的消息内容
     */
    void onResponse(BaseResponse response);
}
