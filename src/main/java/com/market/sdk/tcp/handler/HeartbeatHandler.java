/*
 * Processes heartbeat answers. A nonzero head key marks a heartbeat that should be answered: the
 * connection's last write time is refreshed, and a server-time request is sent afterwards. The
 * session-sync body, read from offset 16 of the stream, decides what happens to the session. State
 * 1 stores the server session id in the connection's session context and in session storage, and
 * state -1 asks the connection to reconnect. Answers with no data or no stream are only logged.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.MessageHandler;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.AnsSrvSync;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.server.connection.Connection;
import com.market.sdk.tcp.server.connection.SessionContext;
import com.market.sdk.tcp.server.connection.SessionStorage;

/**
 * <pre>
 *     desc   : 心跳处理类
 * </pre>
 */
public final class HeartbeatHandler implements MessageHandler {

    private final Logger logger = MarketConfig.instance.getLogger();

    @Override
    public void handle(AnswerData data, Connection connection) {

        // 更新最新的心跳时间
        if (data != null && data.getStream() != null) {

            boolean isSendBack = true;

            // A key of 0 means nothing is sent back and the last write time is left unchanged.
            if (data.getDataHead().getKey() == 0) {
                isSendBack = false;
            }

            logger.d(">>> heartbeat isSendBack = " + isSendBack);

            // 更新心跳
            if (isSendBack) {
                connection.setLastWriteTime();
            }

            AnsSrvSync bean = new AnsSrvSync(data.getStream(), 16);

            // Any session state other than 1 or -1 leaves the session untouched.
            if (bean.getSessionState() == 1 ) {
                saveToken(bean,connection);
            } else if (bean.getSessionState() == -1) {
                logger.d(">>> heart beat reconnect...");
                //errorNo = -1,目标设备掉线
                connection.reconnect();
            }

            // The request is sent after the session state is handled, so it still goes out when a
            // reconnect was just requested.
            if (isSendBack) {
                // 请求服务器时间
                connection.send(buildServerTime());
            }
        }

        logger.d(">>> receive heartbeat pong ... ");
    }

    /**
     * Builds a request carrying only head type 2306; the key stays at its default.
     */
    private AskData buildServerTime() {
        AskData askData = new AskData();
        DataHead dataHead = new DataHead();
        dataHead.setType(2306);

        askData.setDataHead(dataHead);

        return askData;
    }

    /**
     * 保存登录成功返回的token
     */
    private void saveToken(AnsSrvSync bean, Connection connection) {
        // Without a session context nothing is saved, not even to storage. The id goes to the
        // context first, then to storage if one is configured.
        SessionContext sc = connection.getSessionContext();
        if (sc == null) {
            return;
        }
        sc.sessionId = bean.getSessionServerId();
        SessionStorage sessionStorage = MarketConfig.instance.getSessionStorage();
        if (sessionStorage == null) {
            return;
        }
        sessionStorage.saveSession(bean.getSessionServerId());
    }

}
