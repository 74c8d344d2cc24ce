/*
 * A singleton that owns the long-lived push connection. crateLongConnect checks the network and
 * any active channel, then builds a Netty Bootstrap with MyClientInitializer and connects to the
 * host and port from HostConfig. On success it stores the channel in the static mChannel and, if
 * an account id is set, sends the login through MinaPushImpl. It then blocks the calling thread
 * until the channel closes, and shuts down its event loop group afterwards.
 */
package com.norvonix.sdk.simulation_trade.service;

import android.content.Context;
import android.text.TextUtils;

import com.evvovik.android.stock.util.AppInstallUtils;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import io.netty.bootstrap.Bootstrap;

import logging.core.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;

import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.channel.nio.NioEventLoopGroup;

import java.net.InetSocketAddress;

/**
 * 长连接管理
 */

public class MinaLongConnectManager {

    private static final String TAG = "MinaLongConnectTrade";
    public static final int SOCKET_CONNECT_TIMEOUT = 10000;
    /**
     * The shared channel that MinaPushImpl writes to. It is set after a successful connect and set
     * to null by closeConnect.
     */
    public static Channel mChannel;

    private static Context context;
    private static MinaLongConnectManager minaLongConnectManager;
    private boolean isConnect = false;
    private volatile boolean isNeedRestart = false;
    private String hostName;
    private int port;

    private MinaLongConnectManager() {

    }

    //单例
    public static synchronized MinaLongConnectManager getInstance(Context mContext) {
        // The context is stored only on the first call; contexts passed to later calls are
        // ignored.
        if (minaLongConnectManager == null) {
            context = mContext;
            minaLongConnectManager = new MinaLongConnectManager();
        }
        return minaLongConnectManager;
    }

    /**
     * @return 返回长连接是否成功true:成功     false:没成功
     */
    public boolean checkConnectStatus() {
        if (mChannel != null && mChannel.isActive()) {
            //连接存在，并且是活跃的，直接返回true
            return true;
        }
        return false;
    }

    /**
     * 关闭长连接
     */
    public void closeConnect() {
        if (mChannel != null) {
            mChannel.close();
            mChannel = null;

        }
        Logger.tag(TAG).w("长连接已关闭...");
    }

    public boolean connectIsNull() {
        // Returns true when a channel is stored, that is, when mChannel is non-null.
        return mChannel != null;
    }

    /**
     * 开启长连接
     */
    public synchronized void crateLongConnect() {
        /**
         * 长连接启动前先判断网络是否打开
         */
        if (!AppInstallUtils.isNetworkConnected(context)) {
            Logger.tag(TAG).w("检测到网络未打开，无法正常启动长连接，直接return...");
            return;
        }

        // The method is synchronized and blocks in closeFuture().sync() while holding the lock, so
        // a call from another thread waits until the current channel has closed.
        if (checkConnectStatus()) {
            return;
        }
        // A new event loop group is created on each call; the finally block releases it whether
        // the connect succeeds, fails or later closes.
        NioEventLoopGroup workerGroup = new NioEventLoopGroup();
        try {
            Bootstrap b = new Bootstrap();
            b.group(workerGroup);
            b.channel(NioSocketChannel.class);
            b.handler(new MyClientInitializer());
            b.option(ChannelOption.SO_KEEPALIVE, true);
            b.option(ChannelOption.TCP_NODELAY, true);
            b.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, SOCKET_CONNECT_TIMEOUT);// 连接超时
            Logger.tag(TAG).i("长连接登录...");

            hostName = com.rentetia.lib.net.constant.HostConfig.Host_Keep_Active;
            port = Integer.parseInt(com.rentetia.lib.net.constant.HostConfig.Port_Keep_Active_TextLive);
            // sync() waits for the connect to finish and rethrows its failure cause, which lands
            // in the catch block. The connect timeout is 10 seconds.
            ChannelFuture f = b.connect(new InetSocketAddress(hostName, port)).sync();

            if (f.isSuccess()) {
                isConnect = true;
                mChannel = f.channel();
                if (!TextUtils.isEmpty(EntrustColorUtils.getAccountId())) {
                    // Login is sent only when an account id is already known; otherwise the
                    // channel stays open without logging in.
                    MinaPushImpl.getInstance().postLogin();
                }
                Logger.tag(TAG).d("长连接已启动，连接已成功...当前环境:203.0.113.10");
            } else {
                isConnect = false;
                Logger.tag(TAG).w("长连接启动失败");
            }
            // Blocks here for as long as the connection lives, so this method must not run on the
            // main thread.
            mChannel.closeFuture().sync();
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.toString());
        } finally {
            workerGroup.shutdownGracefully();
        }
    }

    public boolean isConnect() {
        // False when no channel is stored; otherwise the same active check as checkConnectStatus.
        if (!connectIsNull()) {
            return false;
        }
        if (mChannel.isActive()) {
            return true;
        }
        return false;
    }

    public boolean isNeedRestart() {
        return isNeedRestart;
    }
}
