/*
 * Owns the single long TCP connection and exposes its state. getInstance keeps one instance and
 * the first context it is given. crateLongConnect passes the network check and checks that no live
 * channel exists. It then builds a Netty client with the MyClientInitializer pipeline and connects
 * to HostConfig.Host_Keep_Active on port 8090. It stores the channel in the static mChannel that
 * MinaPushImpl writes through, sends the login when a token exists, and blocks until the channel
 * closes.
 */
package com.rentetia.fortune.service;

import android.content.Context;
import android.text.TextUtils;

import com.evvovik.android.stock.util.AppInstallUtils;
import com.jess.arms.utils.UserUtils;
import com.rentetia.lib.net.constant.HostConfig;

import io.netty.bootstrap.Bootstrap;

import timber.log.Timber;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MinaLongConnectManager {

    public static final int SOCKET_CONNECT_TIMEOUT = 10000;

    private static final String TAG = MinaLongConnectManager.class.getSimpleName();

    private static MinaLongConnectManager minaLongConnectManager;

    private static Context context;

    /**
     * 获取单例，首次调用时保存上下文
     */
    public static synchronized MinaLongConnectManager getInstance(Context context) {
        if (minaLongConnectManager == null) {
            // The context is stored only on the first call; contexts passed later are ignored.
            MinaLongConnectManager.context = context;
            minaLongConnectManager = new MinaLongConnectManager();
        }
        return minaLongConnectManager;
    }

    /**
     * 校验socket是否连接状态
     */
    public boolean checkConnectStatus() {
        if (mChannel == null || !mChannel.isActive()) {
            return false;
        }
        return true;
    }

    /**
     * Shared static channel: null before any connection is made and after closeConnect;
     * MinaPushImpl writes through it directly.
     */
    public static Channel mChannel;

    private String hostName;

    private int port;

    private boolean isConnect = false;

    private volatile boolean isNeedRestart = false;

    public void closeConnect() {
        if (mChannel != null){
            mChannel.close();
            // Clearing the field makes checkConnectStatus return false, so the next
            // crateLongConnect builds a new connection.
            mChannel = null;
        }
        Timber.tag(TAG).i("长连接已关闭...");
    }

    public boolean connectIsNull(){
        // Returns true exactly when mChannel is non-null; isConnect relies on that.
        return mChannel == null ? false : true;
    }

    private MinaLongConnectManager() {
    }

    private static ExecutorService executorService = Executors.newSingleThreadExecutor();


    /**
     * Synchronized and blocking: the calling thread stays inside until the connection closes, and
     * any other call to this method waits until then.
     */
    public synchronized void crateLongConnect() {
        if (!AppInstallUtils.d(context)) {
            // 注意判断网络状态,网络正常再启动长连接
            Timber.tag(TAG).v("长连接检测到网络未打开，无法正常启动长连接，直接return...");
            return;
        }
        if (checkConnectStatus()) {
            // 连接状态不需要重连
            Timber.tag(TAG).v("长连接检测正常 return...");
            return;
        }
        NioEventLoopGroup group = new NioEventLoopGroup();
        try {
            Bootstrap boot = new Bootstrap();
            boot.group(group);
            boot.channel(io.netty.channel.socket.nio.NioSocketChannel.class);
            boot.handler(new MyClientInitializer());
            boot.option(ChannelOption.SO_KEEPALIVE, true);
            boot.option(ChannelOption.TCP_NODELAY, true);
            boot.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, SOCKET_CONNECT_TIMEOUT);
            Timber.tag(TAG).v("长连接登录...");
            hostName = HostConfig.Host_Keep_Active;
            port = 8090;
            // sync waits at most SOCKET_CONNECT_TIMEOUT = 10000 ms for the connect; sync rethrows
            // a failed connect, which ends in the catch.
            ChannelFuture future2 = boot.connect(new InetSocketAddress(hostName, port)).sync();
            if (future2.isSuccess()) {
                Timber.tag(TAG).v("长连接已启动，连接已成功...当前环境:" + hostName + " channel" + " Id = " + future2.channel().id());
                isConnect = true;
                mChannel = future2.channel();
                // 管道建立成功，已登录用户发送登录请求
                if (!TextUtils.isEmpty(UserUtils.getToken())){
                    MinaPushImpl.getInstance().postLogin();
                }
            } else {
                isConnect = false;
                Timber.tag(TAG).wtf("长连接启动失败");
            }
            // 阻塞直到连接关闭
            mChannel.closeFuture().sync();

        } catch (Exception e) {
            Timber.tag(TAG).e(e, "crateLongConnect failed");
        } finally {
            // Runs after the channel closes or the connect fails and releases the event loop
            // threads of this attempt; each call creates its own group.
            group.shutdownGracefully();
        }
    }

    public boolean isConnect() {
        return connectIsNull() &&  mChannel.isActive();
    }

    public boolean isNeedRestart() {
        return isNeedRestart;
    }


}
