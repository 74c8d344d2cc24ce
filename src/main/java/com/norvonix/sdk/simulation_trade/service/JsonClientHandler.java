/*
 * A Netty handler at the end of the pipeline that receives decoded String frames holding JSON. It
 * reads the action field and posts EventBus events: B201 for a fund push, B202 for an EventOrder,
 * and B203 for an EventPosition. Other actions are ignored. When the channel goes inactive and an
 * account id is set, it schedules a reconnect through the registered connect observer, with a
 * delay that grows with each attempt. channelActive resets the attempt count.
 */
package com.norvonix.sdk.simulation_trade.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jess.arms.integration.EventBusManager;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFund;
import com.norvonix.sdk.simulation_trade.service.bean.BaseClientResponse;
import com.norvonix.sdk.simulation_trade.service.bean.BasePushResponse;
import com.norvonix.sdk.simulation_trade.service.bean.EventOrder;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import logging.core.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class JsonClientHandler extends SimpleChannelInboundHandler<Object> {

    private static final String TAG = "TradeHandler";
    /**
     * A single static thread shared by all handler instances; reconnect tasks run on it rather
     * than on a Netty event loop.
     */
    private static final ScheduledExecutorService RECONNECT_SCHEDULER = Executors.newSingleThreadScheduledExecutor();
    /**
     * A counter kept per handler instance; MyClientInitializer creates a new handler for each
     * channel.
     */
    private int attempts;

    public JsonClientHandler() {
        super();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Logger.tag(TAG).d("Client active ");
        attempts = 0;
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Logger.tag(TAG).d("长连接与服务器断开channelInactive");
        if (!TextUtils.isEmpty(EntrustColorUtils.getAccountId())) {
            // The attempt counter stops at 12, which caps the delay.
            if (attempts < 12) {
                attempts++;
            }
            //重连的间隔时间会越来越长
            int timeout = 2 << attempts;
            RECONNECT_SCHEDULER.schedule(() -> {
                Logger.tag(TAG).i("长连接正在重连...");
                // If no connect observer is registered under the push service name, the scheduled
                // task only logs and does nothing else.
                if (ObserverManager.getConnectObserver() != null) {
                    Logger.tag(TAG).i("长连接正在重连open...");
                    ObserverManager.getConnectObserver().openConnect();
                }
            }, timeout, TimeUnit.SECONDS);
        }
        ctx.close();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object msg) throws Exception {
        Logger.tag(TAG).d(msg.toString());

        // The cast relies on the StringDecoder earlier in the pipeline having turned each frame
        // into a String.
        String json = (String) msg;

        BaseClientResponse baseClientResponse = JSON.parseObject(json, BaseClientResponse.class);
        // A switch on a String throws NullPointerException when the action is null; exceptions
        // thrown here reach exceptionCaught.
        switch (baseClientResponse.getAction()) {
            case "B201"://资金信息推送
                BasePushResponse<UIFund> basePushResponse = JSON.parseObject(json, new TypeReference<BasePushResponse<UIFund>>() {
                });
                if (basePushResponse.getPushMessage() != null) {
                    // The account id comes from the envelope and is copied into the fund payload
                    // before it is posted.
                    basePushResponse.getPushMessage().setAccountId(basePushResponse.getAccountId());
                    EventBusManager.getInstance().post(basePushResponse.getPushMessage());
                }

                break;
            case "B202"://操作订单的广播
                EventBusManager.getInstance().post(new EventOrder(baseClientResponse.getAccountId()));
                break;
            case "B203"://操作仓位的广播
                EventBusManager.getInstance().post(new EventPosition(baseClientResponse.getAccountId()));
                break;
        }


    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Closing an active channel fires channelInactive, which then runs the reconnect
        // scheduling above.
        super.exceptionCaught(ctx, cause);
        ctx.close();
        Logger.tag(TAG).e("长连接异常" + cause.toString());
    }
}
