/*
 * Builds the pipeline for each new socket channel. Inbound bytes are split into frames at "$_",
 * decoded to Strings, and passed to JsonClientHandler. An idle handler fires a writer-idle event
 * after 5 seconds without writes, and PushHeartHanlder turns that event into a heartbeat. The
 * handlers are added in a fixed order, so frame splitting happens before string decoding.
 */
package com.norvonix.sdk.simulation_trade.service;

import com.evvovik.android.stock.util.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class MyClientInitializer extends ChannelInitializer<SocketChannel> {

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        // Netty strips this delimiter from each decoded frame by default, so JsonClientHandler
        // receives only the JSON text.
        ByteBuf delimiter = Unpooled.wrappedBuffer("$_".getBytes());
        // Only writer idle is enabled (5 seconds); 0 disables the reader-idle and all-idle checks.
        pipeline.addLast("idleStateHandler", new IdleStateHandler(0, 5, 0, TimeUnit.SECONDS));
        // 以("$_")为结尾分割的 解码器
        pipeline.addLast(new DelimiterBasedFrameDecoder(65535, delimiter));
        // 字符串解码和编码
        pipeline.addLast(new StringDecoder());
        pipeline.addLast(new StringEncoder());
        // Placed after the codecs so it sees the IdleStateEvent as a user event and can write the
        // heartbeat.
        pipeline.addLast("heart",new PushHeartHanlder());

        // 自己的逻辑Handler
        pipeline.addLast("handler", new JsonClientHandler());
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        LogUtil.i("MyClientInitializer", "---channelActive---");
        super.channelActive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        System.out.println("---channelRead--- msg=" + msg);
        super.channelRead(ctx, msg);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        System.out.println("---channelReadComplete---");
        super.channelReadComplete(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Any exception that reaches this initializer closes the channel without logging.
        ctx.close();
    }

}
