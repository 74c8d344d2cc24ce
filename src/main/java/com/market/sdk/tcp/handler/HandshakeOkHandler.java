/*
 * Handles the login answer. It resets the connection's connect time, then parses the login result
 * from the start of the stream. On error code zero it notifies the client listener, starts the
 * manager's health check, and fires the heartbeat listener if one is configured. On a nonzero code
 * with a result payload, the payload is decoded as GBK text and passed with the code to the
 * listener's login error callback. A nonzero code with no payload is only logged.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.AnsLogin;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.market.sdk.tcp.server.connection.Connection;

import java.nio.charset.Charset;

public final class HandshakeOkHandler extends BaseMessageHandler {

    private final Logger logger = MarketConfig.instance.getLogger();

    @Override
    public void handle(AnswerData data,Connection connection) {

        // The connect time is cleared for every login answer, whether the login succeeded or
        // failed.
        connection.setConnectTime(0);

        // 应答的登录包
        AnsLogin loginMsg = new AnsLogin(data.getStream(),0);

        logger.d("loginState","errorNo = " + loginMsg.getError());

        ClientListener clientListener = MarketConfig.instance.getClientListener();
        if (0 == loginMsg.getError()) {
            clientListener.onLoginServerOk();

            // The health check starts only after the listener has been told that login succeeded.
            MarketManager.getInstance().healthCheck();

            HeartBeatListener heartBeatListener = MarketConfig.instance.getOnHeartBeatListener();
            if (heartBeatListener != null) {
                heartBeatListener.onHeartbeat();
            }
        } else if (loginMsg.getResult() != null) {
            // The error payload is raw bytes; GBK is the charset used to turn it into the text
            // shown to the listener.
            String errorInfo = new String(loginMsg.getResult(), Charset.forName("GBK"));
            clientListener.onLoginServerError(loginMsg.getError(), errorInfo);
            logger.d("loginState", "errorNo" + loginMsg.getError() +",errorInfo = " +  errorInfo);
        }
    }

    /**
     * Builds a request whose head carries key 10069 and type 2306, with every other head field
     * left at its default.
     */
    private AskData buildServerTime() {
        AskData askData = new AskData();
        DataHead dataHead = new DataHead();
        dataHead.setKey(10069);
        dataHead.setType(2306);

        askData.setDataHead(dataHead);

        return askData;
    }
}
