/*
 * Builds the pipeline of each new client channel. Inbound bytes are split into frames at each $_
 * and decoded to Strings; they then pass PushHeartHanlder and reach JsonClientHandler. Outbound
 * Strings are encoded by StringEncoder. IdleStateHandler fires an event down the pipeline after 5
 * seconds without a write.
 */
package com.rentetia.fortune.service;

import com.evvovik.android.stock.util.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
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
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        LogUtil.c("MyClientInitializer", "---channelActive---");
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
        //只需要关闭连接就行，会触发channelInactive方法，具体操作放在channelInactive方法中
        ctx.close();
    }
    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        ByteBuf delimiter = Unpooled.wrappedBuffer("$_".getBytes());
        pipeline.addLast("idleStateHandler", new IdleStateHandler(0L, 5L, 0L, TimeUnit.SECONDS));
        // The delimiter is stripped from each frame; more than 65535 bytes without a delimiter
        // raises TooLongFrameException.
        pipeline.addLast(new ChannelHandler[]{new DelimiterBasedFrameDecoder(65535,delimiter)});//按分隔符拆包，防止粘包
        pipeline.addLast(new ChannelHandler[]{new StringDecoder()});
        // Netty runs inbound handlers in the order they are added, so String decoding has to come
        // before JsonClientHandler, which casts each message to String.
        pipeline.addLast(new ChannelHandler[]{new StringEncoder()});
        pipeline.addLast("heart",new PushHeartHanlder());//超时处理器
        pipeline.addLast("handler",new JsonClientHandler());//内容处理器

    }
}
