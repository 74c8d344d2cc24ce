/*
 * Holds the process-wide SDK state: an application Context, a private SharedPreferences file, the
 * client configuration and the MarketClient built from it. The expected order is init (or
 * checkInit) first, which reads the key and secret from manifest meta-data into preferences. Then
 * setClientConfig, then create to build the client, then start or the service calls. Most later
 * calls are guarded by hasInit or hasStarted and do nothing when those are false. A foreground
 * listener restarts the service when the client is missing or disconnected, and destroy(true)
 * clears everything, so init must run again before further use.
 */
package com.selrobex.sdk.message;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.selrobex.sdk.message.api.AppForegroundMonitor;
import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.selrobex.sdk.message.client.MarketClient;
import com.selrobex.sdk.message.client.YRMarketConfig;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.selrobex.sdk.message.listener.OnMessageCallback;
import com.selrobex.sdk.message.session.SpSessionStorage;
import com.selrobex.sdk.message.receiver.YRPushReceiver;
import com.selrobex.sdk.message.save.ComplementStore;
import com.selrobex.sdk.message.service.YRMarketService;
import com.market.sdk.tcp.utils.StringUtils;

import java.util.List;

public final class YRMarket {

    /**
     * Lazily created by getInstance; destroy writes its fields through this reference.
     */
    private static YRMarket instance;

    /**
     * Null until init and again after destroy(true); hasInit and checkInit depend on this.
     */
    private Context ctx;

    /**
     * Backing store for the app key, secret, log flag and device id, so getClientConfig can
     * rebuild a configuration without setClientConfig.
     */
    private SharedPreferences sp;

    /**
     * Files directory path with a trailing slash; it is only set in init, so setClientConfig and
     * getClientConfig must run after init.
     */
    private String codeTemplatePath;

    /**
     * Non-null means started; destroy sets it back to null.
     */
    private MarketClient client;

    private YRMarketConfig clientConfig;

    private SpSessionStorage spSessionStorage;

    private static final String SP_FILE_NAME = "YRMarket.cfg";

    private static final String YRMARKET_APPKEY = "YRMARKET_APPKEY";

    private static final String YRMARKET_APPSECRET = "YRMARKET_APPSECRET";

    private static final String YRMARKET_KEY_LG = "YRMARKET_KEY_LG";

    private static final String YRMARKET_KEY_DEVICES = "YRMARKET_KEY_DEVICES";


    private YRMarket() {
    }

    /**
     * Initializes only when no context is held, so repeated calls are cheap until destroy(true)
     * clears the context.
     */
    public YRMarket checkInit(Context context) {
        if (ctx == null) {
            init(context);
        }
        return this;
    }

    /**
     * The context and preferences must be set before initSdk, because initSdk reads the package
     * manager and writes into the preferences.
     */
    public void init(Context context) {
        this.ctx = context.getApplicationContext();
        sp = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        initSdk();
        codeTemplatePath = context.getFilesDir().getAbsolutePath() + "/";
        initCallback();
        ComplementStore.getInstance().init(context);
    }

    public boolean hasInit() {
        return ctx != null;
    }


    public boolean hasStarted() {
        return client != null;
    }

    public boolean hasRunning() {
        return client != null && client.isConnected();
    }

    /**
     * Delegates to the shared ComplementStore.
     */
    public long getStockCount(String... stockCodeAry) {
        return ComplementStore.getInstance().getStockCount(stockCodeAry);
    }

    public boolean healthCheck() {
        return hasStarted() && client.healthCheck();
    }

    /**
     * 按代码查询报价缓存
     */
    public List<RealTimeComplement> findByArgs(String[] codes) {
        return ComplementStore.getInstance().findByArgs(codes);
    }

    /**
     * 按代码查询报价缓存
     */
    public List<RealTimeComplement> findStockList(String[] codes) {
        return ComplementStore.getInstance().findStockList(codes);
    }

    /**
     * 查询聚合的报价缓存
     */
    public RealTimeComplement findByAliasStockCode(String stockCode) {
        return ComplementStore.getInstance().findByAliasStockCode(stockCode);
    }


    /**
     * 注册初始化参数
     *
     * @param clientConfigTmp 参数配置
     */
    public YRMarket setClientConfig(YRMarketConfig clientConfigTmp) {
        // The key and secret passed in are overwritten with the values initSdk saved from the
        // manifest, and the version is fixed; sp must already exist, so init has to come first.
        clientConfigTmp.setAppkey(sp.getString(YRMARKET_APPKEY, null));
        clientConfigTmp.setAppSecret(sp.getString(YRMARKET_APPSECRET, null));
        clientConfigTmp.setVersion("1.0.1");
        clientConfigTmp.setCodeTemplatePath(codeTemplatePath);
        clientConfigTmp.getLogger().enable(clientConfigTmp.isLogEnabled());
        // Persists the log flag and device id so getClientConfig can rebuild an equivalent
        // configuration later.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(YRMARKET_KEY_LG, clientConfigTmp.isLogEnabled());
        editor.putString(YRMARKET_KEY_DEVICES, clientConfigTmp.getDeviceId());
        editor.apply();

        this.clientConfig = clientConfigTmp;

        return this;
    }

    public Context getCtx() {
        return ctx;
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    @Nullable
    private YRMarketConfig getClientConfig() {

        // Without an explicit configuration, one is built from preferences, with client type 5 and
        // a device id derived from the current hour when none was saved.
        if (clientConfig == null) {
            String appkey = sp.getString(YRMARKET_APPKEY, null);
            String appSecret = sp.getString(YRMARKET_APPSECRET, null);
            String deviceId = sp.getString(YRMARKET_KEY_DEVICES, null);
            boolean logEnable = sp.getBoolean(YRMARKET_KEY_LG, false);

            deviceId = StringUtils.isBlank(deviceId) ? getDeviceId() : deviceId;

            clientConfig = YRMarketConfig
                    .build()
                    .setAppkey(appkey)
                    .setDeviceId(deviceId)
                    .setClientType(5)
                    .setVersion("1.0.1")
                    .setCodeTemplatePath(codeTemplatePath)
                    .setAppSecret(appSecret)
                    .setLogEnabled(logEnable);
        }

        // Returns null when the key or secret is missing, which makes create do nothing.
        if (clientConfig.getAppkey() == null || clientConfig.getAppSecret() == null) {
            return null;
        }

        // Supplies preference-backed session storage when no storage directory has been
        // configured.
        if (clientConfig.getSessionStorageDir() == null) {
            clientConfig.setSessionStorage(new SpSessionStorage(sp));
        }

        return clientConfig;
    }

    /**
     * 一个小时内的设备唯一
     */
    private String getDeviceId() {
        // Uses whole hours since the epoch, repeated twice: 7200000 ms gives "2", so the id is
        // "22" for that entire hour.
        String timeStr = Long.toString(System.currentTimeMillis() / 3600000L);
        return timeStr + timeStr;
    }


    private void initSdk() {
        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Appending an empty string turns the meta-data value into text before the blank
            // checks.
            String appkey = appInfo.metaData.get(YRMARKET_APPKEY) + "";
            String appSecret = appInfo.metaData.get(YRMARKET_APPSECRET) + "";
            if (StringUtils.isBlank(appkey)) {
                throw new IllegalArgumentException("can't find YRMARKET_APPKEY in AndroidManifest.xml.");
            }
            if (StringUtils.isBlank(appSecret)) {
                throw new IllegalArgumentException("can't find YRMARKET_APPSECRET in AndroidManifest.xml.");
            }
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(YRMARKET_APPKEY, appkey)
                    .putString(YRMARKET_APPSECRET, appSecret);
            editor.apply();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing own package is reported as an initializer error, so init fails instead of
            // continuing without credentials.
            throw new ExceptionInInitializerError("can't find T market packageName!");
        }
    }

    /**
     * 监听应用程序在前台和退到后台的事件
     *
     */
    private void initCallback() {
        // Requires the application context, which init sets, so the cast succeeds.
        AppForegroundMonitor.init((Application) ctx);
        AppForegroundMonitor.getInstance()
                .addListener(new AppForegroundMonitor.ForegroundListener() {
                    @Override
                    public void onForeground() {
                        // Starts the service when no client exists yet but a configuration is
                        // present, and when a client exists but has lost its connection, stops it
                        // before starting the service again.
                        if (!hasStarted() && instance.clientConfig != null) {
                            startService();
                        } else if (hasStarted() && !client.isConnected()) {
                            client.stop();
                            startService();
                        }
                    }

                    @Override
                    public void onBackground() {
                        // 退到后台可以做停止
                    }
                });

    }

    /**
     * On Android O and above the service must be started as a foreground service; before init this
     * does nothing.
     */
    public void startService() {
        if (hasInit()) {
            Intent intent = new Intent(ctx, YRMarketService.class);
            // Android O及以上以前台服务方式启动
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent);
            } else {
                ctx.startService(intent);
            }
        }
    }

    public void stopService() {
        if (hasInit()) {
            ctx.stopService(new Intent(ctx, YRMarketService.class));
        }
    }


    /**
     * The listener must also implement HeartBeatListener or the cast throws; when the
     * configuration already has a client listener, that listener is kept and only the heartbeat
     * listener is replaced.
     */
    public synchronized void create(ClientListener clientListener) {
        YRMarketConfig config = getClientConfig();
        if (config != null) {
            if (config.getClientListener() == null) {
                client = config
                        .setOnHeartBeatListener((HeartBeatListener) clientListener)
                        .setClientListener(clientListener)
                        .create();
            } else {
                // TODO: 下面这行是必须的吗？心跳和是否允许自动重连是绑定的关系吗？
                client = config
                        .setOnHeartBeatListener((HeartBeatListener) clientListener)
                        .create();
            }
        }
    }

    public boolean isRunning() {
        return hasStarted() && client.isConnected();
    }


    /**
     * 停止方法
     */
    public void stop() {
        if (hasStarted()) {
            client.stop();
        }
    }

    /**
     * 发送业务请求只能在非停止状态调用
     */
    public void sendMsg(IQuoteRequest request, OnMessageCallback listener) {
        // Requests made while disconnected are dropped without calling the callback.
        if (hasInit() && hasRunning()) {
            client.sendMsg(request, listener);
        }
    }


    /**
     * 恢复报价
     */
    public void resumePush() {
        if (hasStarted()) {
            client.start();
        }
    }

    /**
     * 暂停报价
     */
    public void pausePush() {
        if (hasStarted()) {
            client.stop();
        }
    }

    /**
     * 启动Client
     */
    public void start() {
        if (hasStarted()) {
            client.start();
        }
    }

    /**
     * 网络状态改变调用
     */
    public void onNetStateChange(boolean state) {
        if (hasStarted()) {
            client.onNetStateChange(state);
        }
    }


    /**
     * With false, only the client is released and the context and configuration remain, so create
     * can build a new client; with true, the config singleton, network receiver, preferences,
     * context and quote cache are also cleared.
     */
    public synchronized void destroy(boolean destroy) {
        if (client != null) {
            client.destroy();
        }
        instance.client = null;
        if (destroy) {
            YRMarketConfig.instance.destroy();
            YRPushReceiver.unregisterNetworkReceiver(instance.ctx);
            instance.clientConfig = null;
            instance.sp = null;
            instance.ctx = null;
            ComplementStore.getInstance().clear();
        }
    }


    /**
     * Double-checked locking avoids synchronizing once the instance exists.
     */
    public static YRMarket getInstance() {
        if (instance == null) {
            synchronized (YRMarket.class) {
                if (instance == null) {
                    instance = new YRMarket();
                }
            }
        }
        return instance;
    }

}
