/*
 * Netty decoder that cuts length-prefixed frames out of incoming bytes: a 4-byte int gives the
 * body length, and the body is read as a String and passed on. When too few bytes have arrived,
 * the buffer is left as it is or rewound, so the next call retries once more bytes come in. A
 * negative length closes the channel.
 */
package com.rentetia.fortune.service;

import com.evvovik.android.stock.util.LogUtil;
import com.rentetia.fortune.service.bean.PushContance;

import timber.log.Timber;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class ClientJsonDecoder extends ByteToMessageDecoder {
    private static final String TAG = "ClientJsonDecoder";

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
            throws Exception {
        LogUtil.c("报文长度:", in.readableBytes()+"");
        if (in.readableBytes() < PushContance.HEAD_LENGTH){// 不足包头长度时等待更多数据
            return;
        }
        in.markReaderIndex();
        int length = in.readInt();
        if (length< 0){//非法数据，关闭连接
            ctx.channel().close();
            return;
        }

        if (in.readableBytes() <length){
            in.resetReaderIndex(); // 回到标记的读取位置，等待完整报文
            return;
        }

        byte[] array = new byte[length];
        in.readBytes(array);
        // new String without a charset uses the platform default charset.
        String string = new String(array);
        out.add(string);
        Timber.tag("ClientJsonDecoder").v("客户端收到服务端String请求："+string);
    }
}
