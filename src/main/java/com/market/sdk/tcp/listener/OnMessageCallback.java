package com.market.sdk.tcp.listener;

import com.market.sdk.tcp.server.protocol.AnsInterface;

/**
 * 请求的回调接口: gets the answer matched to the request by its key (an AnswerData, or the merged
 * answer built by RealTimeExtHandler / kLineAnswerHandler).
 */
public interface OnMessageCallback {
    void onResponse(AnsInterface response);
}
