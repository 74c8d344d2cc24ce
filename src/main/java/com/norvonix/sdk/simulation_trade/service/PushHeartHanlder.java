/*
 * Sends the heartbeat frame "0$_" each time the IdleStateHandler reports that nothing has been
 * written for the configured period.
 */
package com.norvonix.sdk.simulation_trade.service;

import logging.core.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class PushHeartHanlder extends ChannelInboundHandlerAdapter{

    public PushHeartHanlder() {
        super();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {

        // Both checks test for IdleStateEvent; events of any other type are not passed further
        // down the pipeline.
        if (IdleStateEvent.class.isAssignableFrom(evt.getClass())) {
            if (evt instanceof IdleStateEvent) {
                IdleStateEvent idleStateEvent = (IdleStateEvent) evt;
                // Reader-idle and all-idle events are ignored; only writer idle is enabled in
                // MyClientInitializer anyway.
                if (idleStateEvent.state() == IdleState.WRITER_IDLE) {
                    // 发送心跳包
                    ByteBuf buf = Unpooled.wrappedBuffer("0$_".getBytes());
                    // Writing through the channel starts at the pipeline tail; the frame carries
                    // its own "$_" delimiter.
                    ctx.channel().writeAndFlush(buf);
                    Logger.tag("长连接心跳").d("0$_");
                }
            } else {
                super.userEventTriggered(ctx, evt);
            }
        }
    }
}
