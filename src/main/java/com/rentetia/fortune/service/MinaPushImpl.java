/*
 * Lazily created singleton that sends the login message over the channel held by
 * MinaLongConnectManager.
 */
package com.rentetia.fortune.service;

import com.alibaba.fastjson.JSON;
import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.service.bean.PushBaseModel;

import timber.log.Timber;

import io.netty.buffer.Unpooled;

import java.util.UUID;

public class MinaPushImpl {

    private MinaPushImpl() {}

    private static MinaPushImpl instance;

    public synchronized static MinaPushImpl getInstance() {
        if (instance == null) {
            instance = new MinaPushImpl();
        }
        return instance;
    }


    public synchronized void postLogin() {
        if (MinaLongConnectManager.mChannel == null){
            return;
        }
        if (MinaLongConnectManager.mChannel.isOpen()){
            // The login frame is action 101 with the user id and a fresh random UUID as pushToken,
            // serialized to JSON and ended with $_, the delimiter that MyClientInitializer's frame
            // decoder splits on. The bytes are written as a ByteBuf, so StringEncoder leaves them
            // unchanged.
            PushBaseModel<String> login = new PushBaseModel<>();
            login.setAction(101);
            login.setUserId(UserUtils.getUserId());
            login.setPushToken(newGUID());
            String str = JSON.toJSONString(login) + "$_";
            Timber.i("长连接-登录发送 " + str);
            MinaLongConnectManager.mChannel.writeAndFlush(Unpooled.wrappedBuffer(str.getBytes()));
        }
    }

    public static String newGUID() {
        return UUID.randomUUID().toString();
    }


}
