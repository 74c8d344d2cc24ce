/*
 * Sends a heartbeat on a Netty channel: when an idle-state event reports that nothing has been
 * written for the configured time, it writes and flushes the bytes of "0$_". Other idle states
 * produce no output.
 */
package com.rentetia.fortune.service;

import log.util.LogUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class PushHeartHanlder extends ChannelInboundHandlerAdapter {

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object o) throws Exception {
        if(IdleStateEvent.class.isAssignableFrom(o.getClass())){
            if(o instanceof IdleStateEvent){
                IdleStateEvent event = (IdleStateEvent)o;
                if(event.state()== IdleState.WRITER_IDLE){
                    // The payload ends with "$_", the same terminator as PushContance.Msg_End.
                    ByteBuf buf= Unpooled.wrappedBuffer("0$_".getBytes());
                    ctx.channel().writeAndFlush(buf);
                    LogUtils.tag("长连接心跳").d("0$_");
                }
            }else{
                super.userEventTriggered(ctx, o);
            }
        }
    }
}
