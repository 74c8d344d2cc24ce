/*
 * Outbound encoder stage that only logs: for a String message it writes the text to LogUtil under
 * TAG, and for any other type encode does nothing.
 */
package com.rentetia.fortune.service;

import com.evvovik.android.stock.util.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class ClientJsonEncoder extends MessageToByteEncoder<Object> {
    private static final String TAG = "ClientJsonEncoder";

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        if (msg instanceof String){
            LogUtil.c(TAG,"客户端向服务端发送String请求：" + new String((String)msg));
        }
    }
}
