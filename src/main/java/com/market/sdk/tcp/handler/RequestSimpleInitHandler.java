/*
 * Parses the answer as simple-init info from offset 16 and keeps no reference to the result; a
 * null answer is skipped.
 */
package com.market.sdk.tcp.handler;

import com.market.sdk.tcp.entity.AnsSimpleInitInfo;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.server.connection.Connection;

/**
 * <pre>
 *     desc   : 精简模式
 * </pre>
 */
public class RequestSimpleInitHandler extends BaseMessageHandler {

    @Override
    public void handle(AnswerData data, Connection connection) {

        if (data != null) {
             new AnsSimpleInitInfo(data.getStream(),16);
        }
    }
}
