/*
 * Process-wide entry point that ties an application context, the "Market.cfg" preferences, a
 * MarketConfig, a MarketClient and a binding to MarketService together. init (directly or through
 * startServer or checkInit) must run first: it keeps the application context, opens the
 * preferences, registers one foreground/background listener and initializes SpUtil. create builds
 * the client from the config. Most control methods forward to the client only when one exists, so
 * they do nothing before create or after destroy. The listener stops the client and the service
 * when the app goes to the background, and rebinds the service when it returns.
 */
package com.market.sdk.tcp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.market.sdk.tcp.client.MarketClient;
import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.entity.RealTimeComplement;
import com.market.sdk.tcp.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.market.sdk.tcp.listener.OnMessageCallback;
import com.market.sdk.tcp.local.SPSessionStorage;
import com.market.sdk.tcp.receiver.PushReceiver;
import com.market.sdk.tcp.server.ForegroundCallbacks;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.service.MarketService;
import com.market.sdk.tcp.storage.SpUtil;
import com.rentetia.lib.util.LogUtils;

import java.util.List;

/**
 * 描述：行情管理器
 */
public final class MarketManager {

    /**
     * Preferences file that holds the persisted log switch; the same SharedPreferences object is
     * also handed to SPSessionStorage.
     */
    private static final String SP_FILE_NAME = "Market.cfg";
    /**
     * Key under which setClientConfig stores config.isLogEnabled(); getClientConfig reads it back
     * when it has to build a config itself.
     */
    private static final String MARKET_KEY_LG = "MARKET_KEY_LG";
    private Context ctx;
    private SharedPreferences sp;
    private MarketConfig clientConfig;
    private MarketClient client;
    private ServiceConnection conn;
    private MarketService marketService;
    /**
     * Makes sure the foreground listener is registered only once; destroy never resets it, so a
     * re-init after destroy(true) reuses the listener already registered.
     */
    private boolean callbackAdded;

    private MarketManager() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final MarketManager instance = new MarketManager();
    }

    public static MarketManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 行情服务程序初始化
     */
    public void init(Context ctx) {
        // Only the first call, or the first call after destroy(true) cleared ctx, does the setup;
        // later calls ignore the context they are given.
        if (this.ctx == null) {
            // The application context is kept rather than the caller's, and initCallback later
            // casts it to Application.
            this.ctx = ctx.getApplicationContext();
            this.sp = this.ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
            if (!callbackAdded) {
                initCallback();
                callbackAdded = true;
            }
            // SpUtil receives the caller's context as passed, not the application context stored
            // above.
            SpUtil.getInstance().init(ctx);
        }
    }

    /**
     * 启动行情服务程序
     */
    public void startServer(Context ctx, MarketConfig config) {
        init(ctx);
        // checkInit finds ctx already set and only returns this; setClientConfig persists the log
        // flag and startService binds the service, but the client itself is only built by create.
        getInstance().checkInit(ctx).setClientConfig(config).startService();
    }

    /**
     * 获取共享参数列表
     */
    public SharedPreferences getSharedPreferences() {
        return sp;
    }


    /**
     * 初始化回调
     *
     */
    private void initCallback() {
        // The cast requires the application context to be an Application instance, otherwise a
        // ClassCastException is thrown.
        ForegroundCallbacks.init((Application) ctx);
        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {

            @Override
            public void onBecameForeground() {
                // With no client yet but a config present, only the service is bound; with a
                // client that has stopped running, it is stopped and the service rebound.
                if (!hasStarted() && InstanceHolder.instance.clientConfig != null) {
                    startService();
                } else if (hasStarted() && !client.isRunning()) {
                    client.stop();
                    startService();
                }
            }

            @Override
            public void onBecameBackground() {
                // The client object is kept after being stopped, so hasStarted stays true and a
                // later return to the foreground takes the stop-and-rebind branch.
                if (hasStarted()) {
                    client.stop();
                }
                stopService();
            }
        });

    }

    /**
     * 检查是否初始化了
     */
    public boolean hasInit() {
        return ctx != null;
    }

    /**
     * 获取上下文
     */
    public Context getCtx() {
        return ctx;
    }


    /**
     * 检查初始化方法
     */
    public MarketManager checkInit(Context ctx) {
        if (this.ctx == null) {
            init(ctx);
        }
        return this;
    }

    /**
     * 是否已经启动
     */
    public boolean hasStarted() {
        // "Started" only means a client object exists; use hasRunning to also require
        // client.isRunning().
        return client != null;
    }

    /**
     * 是否正在运行
     */
    public boolean hasRunning() {
        return client != null && client.isRunning();
    }


    /**
     * 网络状态变化通知
     */
    public void onNetStateChange(boolean isAvailable) {
        if (hasStarted()) {
            client.onNetStateChange(isAvailable);
        }
    }

    /**
     * 停止行情
     */
    public void stop() {
        if (hasStarted()) {
            client.stop();
        }
    }

    /**
     * 启动行情
     */
    public void start() {
        if (hasStarted()) {
            client.start();
        }
    }

    /**
     * 重连行情服务
     */
    public void reconnect() {
        if (hasStarted()) {
            client.reconnect();
        }
    }

    public boolean healthCheck() {
        // Reports false when no client has been created.
        return hasStarted() ? client.healthCheck() : false;
    }

    /**
     * 是否运行 正在运行
     */
    public boolean isRunning() {
        return hasStarted() ? client.isRunning() : false;
    }

    /**
     * The lookup methods here delegate to SpUtil's local store and work without a client.
     */
    public long getStockCount(String... codes) {
        return SpUtil.getInstance().selectStockCount(codes);
    }

    // 查询多只
    public List<RealTimeComplement> findStockList(String[] codes) {
        return SpUtil.getInstance().findStockList(codes);
    }

    // 查询单只
    public RealTimeComplement findByAliasStockCode(String codes) {
        return SpUtil.getInstance().findByAliasStockCode(codes);
    }

    // 查询
    public List<RealTimeComplement> findByArgs(String[] args) {
        return SpUtil.getInstance().findByArgs(args);
    }

    /**
     * 发送消息
     */
    public void sendMsg(IQuoteRequest msg, OnMessageCallback callback) {
        // When not initialized or not running, the request is not sent and this call never passes
        // the callback on.
        if (hasInit() && hasRunning()) {
            client.send(msg, callback);
        }
    }

    /**
     * 启动服务
     */
    public void startService() {
        if (hasInit()) {
            Intent intent = new Intent(ctx, MarketService.class);
            // Any earlier binding is released first, so at most one ServiceConnection is held.
            if (conn != null) {
                ctx.unbindService(conn);
            }
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    LogUtils.i("MarketManager", "===onServiceConnected()===");
                    // setFirstNotify(true) is applied on both connect and disconnect, whenever a
                    // config exists.
                    if (clientConfig != null) {
                        clientConfig.setFirstNotify(true);
                    }
                    // Only a MarketService.MarketBinder yields the service; any other binder
                    // leaves marketService unchanged and onStartCommand uncalled.
                    if (iBinder instanceof MarketService.MarketBinder) {
                        MarketService.MarketBinder marketBinder = (MarketService.MarketBinder) iBinder;
                        marketService = marketBinder.getService();
                        marketService.onStartCommand();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    LogUtils.i("MarketManager", "===onServiceDisconnected()===");
                    marketService = null;
                    if (clientConfig != null) {
                        clientConfig.setFirstNotify(true);
                    }
                }
            };
            // BIND_AUTO_CREATE creates the service if needed, and the connection above then calls
            // its onStartCommand.
            ctx.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * 停止服务
     */
    public void stopService() {
        if (hasInit()) {
            // After unbinding, conn is cleared so a later startService or destroy does not unbind
            // the same connection again.
            ctx.stopService(new Intent(ctx, MarketService.class));
            if (conn != null) {
                ctx.unbindService(conn);
                conn = null;
            }
        }
    }

    /**
     * 暂停推送
     */
    public void pausePush() {
        // Same effect as stop; resumePush likewise matches start.
        if (hasStarted()) {
            client.stop();
        }
    }

    /**
     * 恢复推送
     */
    public void resumePush() {
        if (hasStarted()) {
            client.start();
        }
    }


    /**
     * 获取行情配置对象
     * 1.为空时根据保存的sp日志开关创建
     * 2.未设置会话存储目录时使用sp会话存储
     */
    private MarketConfig getClientConfig() {
        // Builds a config lazily from the persisted log switch when no config was supplied.
        if (clientConfig == null) {
            boolean isEnable = sp.getBoolean(MARKET_KEY_LG, false);
            this.clientConfig = MarketConfig.build().setLogEnabled(isEnable);
        }
        // Without a session storage directory, sessions fall back to storage backed by these same
        // preferences.
        if (clientConfig.getSessionStorageDir() == null) {
            clientConfig.setSessionStorage(new SPSessionStorage(sp));
        }
        return clientConfig;
    }

    /**
     * 修改行情配置对象
     */
    public MarketManager setClientConfig(MarketConfig config) {
        // Needs init first, because sp is used, and a non-null config; the switch is applied to
        // the logger and persisted for later lazily built configs.
        config.getLogger().enable(config.isLogEnabled());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(MARKET_KEY_LG, config.isLogEnabled());
        editor.apply();
        this.clientConfig = config;
        return this;
    }

    /**
     * 创建行情客户端
     */
    public synchronized void create(ClientListener listener) {
        // The listener must also implement HeartBeatListener, or the cast throws; a client
        // listener already set on the config is kept instead of the given one.
        MarketConfig config = getClientConfig();
        if (config != null) {
            if (config.getClientListener() == null) {
                this.client = config.setOnHeartBeatListener((HeartBeatListener) listener).setClientListener(listener).create();
            } else {
                this.client = config.setOnHeartBeatListener((HeartBeatListener) listener).create();
            }
        }
    }

    /**
     * 销毁
     */
    public synchronized void destroy(boolean isClear) {
        // destroy(false) only drops the client, so hasStarted turns false. destroy(true) also
        // tears down the config, receiver, binding, preferences, context and SpUtil, so init runs
        // fully again.
        if (client != null) {
            client.destroy();
        }
        InstanceHolder.instance.client = null;
        if (isClear) {
            MarketConfig.instance.destroy();
            PushReceiver.unregisterReceiver(InstanceHolder.instance.ctx);
            if (conn != null) {
                InstanceHolder.instance.ctx.unbindService(conn);
                conn = null;
            }
            InstanceHolder.instance.clientConfig = null;
            InstanceHolder.instance.sp = null;
            InstanceHolder.instance.ctx = null;
            SpUtil.getInstance().close();
        }
    }


}
