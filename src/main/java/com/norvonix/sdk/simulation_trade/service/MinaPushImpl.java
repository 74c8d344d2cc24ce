/*
 * A singleton that sends the account login message (action A101) over the shared
 * MinaLongConnectManager channel.
 */
package com.norvonix.sdk.simulation_trade.service;

import com.alibaba.fastjson.JSON;
import com.norvonix.sdk.simulation_trade.service.bean.PushBaseModel;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import logging.core.Logger;

import io.netty.buffer.Unpooled;

public class MinaPushImpl{

    private MinaPushImpl() {
    }

    private static MinaPushImpl instance;

    public static synchronized MinaPushImpl getInstance() {
        if (instance == null) {
            instance = new MinaPushImpl();
        }
        return instance;
    }

    // 长链接 登录账号
    public void postLogin() {
        // Nothing is sent when there is no channel or the channel is not open.
        if (null == MinaLongConnectManager.mChannel) {
            return;
        } else if (MinaLongConnectManager.mChannel.isOpen()) {
            PushBaseModel<Object> baseModel = new PushBaseModel<>();
            baseModel.setAction("A101");
            baseModel.setAccountId(EntrustColorUtils.getAccountId());
            // The "$_" suffix matches the delimiter the peer's frame decoder expects.
            String data = JSON.toJSONString(baseModel) + "$_";
            Logger.i("长连接-登录发送 " + data);
            // getBytes() uses the platform default charset; the raw ByteBuf bypasses the
            // StringEncoder.
            MinaLongConnectManager.mChannel.writeAndFlush(Unpooled.wrappedBuffer(data.getBytes()));
        }
    }

}
