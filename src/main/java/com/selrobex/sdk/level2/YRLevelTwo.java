/*
 * Process-wide entry point for the level-2 quote client. init copies the app key and secret from
 * the manifest meta-data into a private preferences file, and getClientConfig later builds a
 * client configuration from those stored values. create turns that configuration into a
 * LevelTwoClient, and the start, stop, push and message methods forward to it only while one
 * exists. A foreground callback registered during init starts the background service when no
 * client exists yet, or stops the client and starts the service again when the client is not
 * running. init must run before create or setClientConfig, because both read the preferences it
 * opens; destroy tears this state down again.
 */
package com.selrobex.sdk.level2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selrobex.sdk.level2.api.AppStateMonitor;
import com.selrobex.sdk.level2.api.protocol.IQuoteRequest;
import com.selrobex.sdk.level2.client.LevelTwoClient;
import com.selrobex.sdk.level2.client.YRLevelTwoConfig;
import com.selrobex.sdk.level2.http.HttpRequester;
import com.selrobex.sdk.level2.http.RtTaskCallBack;
import com.selrobex.sdk.level2.listener.ClientListener;
import com.selrobex.sdk.level2.listener.HeartBeatListener;
import com.selrobex.sdk.level2.listener.OnMessageCallback;
import com.selrobex.sdk.level2.receiver.YRLevelTwoReceiver;
import com.selrobex.sdk.level2.service.YRLevelTwoService;
import com.selrobex.sdk.level2.utils.StringMapper;
import com.market.sdk.tcp.utils.StringUtils;

public final class YRLevelTwo {
    /** AndroidManifest.xml中配置的appkey的键 */
    private static final String YRMARKET_LEVEL2_APPKEY = "YRMARKET_LEVEL2_APPKEY";
    /** AndroidManifest.xml中配置的appSecret的键 */
    private static final String YRMARKET_LEVEL2_APPSECRET = "YRMARKET_LEVEL2_APPSECRET";
    /** 存储是否启用日志 */
    private static final String YRMARKET_KEY_LG = "YRMARKET_KEY_LG";
    /** 存储自定义的身份标识 */
    private static final String YRMARKET_KEY_DEVICES = "YRMARKET_KEY_DEVICES";
    /** 配置文件名 */
    private static final String SP_FILE_NAME = "YRMarket.cfg";

    /**
     * Lazily created by getInstance; destroy and the foreground callback reach fields through this
     * reference, which is the same object as this once created.
     */
    private static YRLevelTwo instance;

    private YRLevelTwo(){}

    /**
     * Double-checked locking: the outer check avoids locking on every call, and the inner one
     * stops two threads that both saw null from creating two instances.
     */
    public static YRLevelTwo getInstance(){
        if (instance == null){
            synchronized (YRLevelTwo.class){
                if (instance == null){
                    instance = new YRLevelTwo();
                }
            }
        }
        return instance;
    }

    /** 代码模板存放的路径 */
    private String codeTemplatePath;

    /**
     * Non-null only between create and destroy; hasStarted, and through it every forwarding
     * method, depends on this field.
     */
    private LevelTwoClient client;
    /**
     * Cached by getClientConfig or replaced by setClientConfig; cleared only by destroy(true).
     */
    private YRLevelTwoConfig clientConfig;
    /**
     * Application context stored by init; null means not initialised, which is what hasInit and
     * checkInit test.
     */
    private Context ctx;
    private SharedPreferences sp;

    /**
     * Casts ctx to Application, so init must have stored the application context before calling
     * this.
     */
    private void initCallback(){
        AppStateMonitor.init((Application) ctx);
        AppStateMonitor.getInstance().addCallback(new AppStateMonitor.AppStateCallback() {
            @Override
            public void onForeground() {
                // With no client but a cached config, the service is started; with a client that
                // is no longer running, the client is stopped first and the service is started
                // again.
                if (!hasStarted() && YRLevelTwo.instance.clientConfig != null){
                    startService();
                } else if (hasStarted() && !client.isRunning()){
                    client.stop();
                    startService();
                }
            }

            @Override
            public void onBackground() {

            }
        });

    }


    private void initSdk(){
        try {
            // Reads the host package's manifest meta-data; a missing package turns into an
            // ExceptionInInitializerError below.
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            String appKeyInfo = appInfo.metaData.get(YRMARKET_LEVEL2_APPKEY)+"";
            String appSecretInfo = appInfo.metaData.get(YRMARKET_LEVEL2_APPSECRET)+"";
            if (StringUtils.isBlank(appKeyInfo)){
                throw new IllegalArgumentException("can't find YRMARKET_APPKEY in AndroidManifest.xml.");
            }
            if (StringUtils.isBlank(appSecretInfo)){
                throw new IllegalArgumentException("can't find YRMARKET_APPSECRET in AndroidManifest.xml.");
            }
            // Stores the key and secret in the preferences so that getClientConfig and
            // setClientConfig can read them later without the package manager.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(YRMARKET_LEVEL2_APPKEY, appKeyInfo)
                    .putString(YRMARKET_LEVEL2_APPSECRET,appSecretInfo);
            editor.apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError("can't find T market packageName!");
        }
    }

    /**
     * Initialises only when ctx is null, so repeated calls do no work, and after destroy(true) the
     * next call initialises again; returns this for chaining.
     */
    public YRLevelTwo checkInit(Context context){
        if (ctx == null) {
            init(context);
        }
        return this;
    }

    /**
     * 创建一个客户端
     *
     * @param clientListener 监听器
     */
    public synchronized void create(ClientListener clientListener) {
        // Null when no key or secret is stored; then no client is created and hasStarted stays
        // false.
        YRLevelTwoConfig config = getClientConfig();
        if (config != null) {
            // The listener must also implement HeartBeatListener because it is cast to that type;
            // a client listener already set on the config is kept, and only the heartbeat listener
            // is replaced.
            if (config.getClientListener() == null){
                this.client = config.setOnHeartBeatListener((HeartBeatListener) clientListener)
                        .setClientListener(clientListener).create();
            } else {
                this.client = config.setOnHeartBeatListener((HeartBeatListener)clientListener).create();
            }
        }
    }

    /**
     * 清除client中用到的所有东西
     * @param isResetSp 是否重置sharedPreference
     */
    public synchronized void destroy(boolean isResetSp) {

        // The client is destroyed and dropped on every call; the config, receiver, preferences and
        // context are reset only when isResetSp is true.
        if (this.client != null) {
            this.client.destroy();
        }

        YRLevelTwo.instance.client = null;

        if (isResetSp) {
            // Once ctx is cleared, hasInit is false, so startService and stopService do nothing
            // until init runs again.
            YRLevelTwoConfig.instance.destroy();
            YRLevelTwoReceiver.unregisterNetworkReceiver(YRLevelTwo.instance.ctx);

            YRLevelTwo.instance.clientConfig = null;
            YRLevelTwo.instance.sp = null;
            YRLevelTwo.instance.ctx = null;
        }

    }

    /**
     * 获取一个配置好的共享文件
     * @return sharedPreferences
     */
    public SharedPreferences getSharedPreferences(){
        return sp;
    }

    public boolean hasInit(){
        return this.ctx != null;
    }

    /**
     * Unlike hasStarted, this also requires the client to report that it is running; the callback
     * and handler sendMsg overloads depend on it.
     */
    public boolean hasRunning(){
        return this.client != null && client.isRunning();
    }

    public boolean hasStarted(){
        return this.client != null;
    }

    /**
     * 健康检查
     * @return 是否心跳运行
     */
    public boolean healthCheck(){
        if (hasStarted()){
            return client.healthCheck();
        }
        return false;
    }


    /** 启动i-level2 sdk */
    public void init(Context context){
        // Uses the application context; sp must be opened before initSdk, because initSdk writes
        // the key and secret into it.
        ctx = context.getApplicationContext();
        sp = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        initSdk();
        // The template path is the app's private files directory with a trailing slash, and every
        // config built later receives it.
        codeTemplatePath = context.getFilesDir().getAbsolutePath() + "/";
        initCallback();
    }

    /**
     * 判断当前client是否在运行。
     * @return 返回是否在运行
     */
    public boolean isRunning() {
        if (hasStarted()) {
            return client.isRunning();
        } else {
            return false;
        }
    }

    /** 当网络状态发生改变的时候通知client */
    public void onNetStateChange(boolean hasNet){
        if (hasStarted()){
            client.onNetStateChange(hasNet);
        }
    }

    /**
     * 暂停推送
     */
    public void pausePush(){
        // Only stops the client; the client object remains, so resumePush can start it again.
        if (hasStarted()){
            client.stop();
        }
    }

    public void resumePush(){
        if (hasStarted()){
            client.start();
        }
    }

    public void sendMsg(IQuoteRequest request, RtTaskCallBack callBack){
        // Takes the target URL from the request's own key-value mapping and removes that entry, so
        // only the remaining pairs are sent as the body; with an empty URL nothing is sent and
        // callBack is never called.
        StringMapper map = request.toRequestString();
        String url = String.valueOf(map.get("64153"));
        if (!TextUtils.isEmpty(url)) {
            map.remove("64153");
            HttpRequester.request(url, map.toString(), true, callBack);
        }
    }

    public void sendMsg(IQuoteRequest request, OnMessageCallback callback){
        // The request is dropped silently when the SDK is not initialised or the client is not
        // running, and the callback is then never called.
        if (hasInit() && hasRunning()){
            client.sendMessage(request, callback);
        }
    }

    public void sendMsg(IQuoteRequest request, Handler handler){
        if (hasInit() && hasRunning()){
            client.sendMessage(request,handler);
        }
    }

    @Nullable
    private YRLevelTwoConfig getClientConfig() {
        // Built only once: a stored device id is used when present, otherwise an hour-based one is
        // generated; client type 5 and version 1.0.0 are fixed here.
        if (clientConfig == null) {
            String appKey = sp.getString(YRMARKET_LEVEL2_APPKEY, null);
            String appSecret = sp.getString(YRMARKET_LEVEL2_APPSECRET, null);
            String deviceId = sp.getString(YRMARKET_KEY_DEVICES, null);
            boolean logenable = sp.getBoolean(YRMARKET_KEY_LG, false);
            if (StringUtils.isBlank(deviceId)){
                deviceId = getDeviceId();
            }
            clientConfig = YRLevelTwoConfig.build().
                    setAppkey(appKey)
                    .setDeviceId(deviceId)
                    .setClientType(5)
                    .setVersion("1.0.0")
                    .setCodeTemplatePath(codeTemplatePath)
                    .setAppSecret(appSecret)
                    .setLogEnabled(logenable);

        }
        // This check runs on every call, so a config set through setClientConfig is also rejected
        // when the stored key or secret is absent.
        if (clientConfig.getAppkey() == null || clientConfig.getAppSecret()==null){
            return null;
        } else {
            return clientConfig;
        }
    }


    /**
     * 获取设备标识（由当前小时数生成）
     * @return 标志
     */
    private String getDeviceId(){
        // Counts whole hours since the epoch and writes that number twice; for example, 7,200,000
        // ms gives hour 2 and the id "22", so the value changes every hour.
        long currentHour = System.currentTimeMillis()/(1000*60*60);
        String sn = Long.toString(currentHour);
        return sn+sn;
    }

    /**
     * 设置client配置文件
     * @param clientConfig 配置类
     * @return 自身
     */
    public YRLevelTwo setClientConfig(YRLevelTwoConfig clientConfig) {
        // The key and secret always come from the preferences written by initSdk and override
        // whatever the caller set, so init must have run first.
        clientConfig.setAppkey(sp.getString(YRMARKET_LEVEL2_APPKEY,null));
        clientConfig.setAppSecret(sp.getString(YRMARKET_LEVEL2_APPSECRET,null));
        clientConfig.setVersion("1.0.0");
        clientConfig.setCodeTemplatePath(codeTemplatePath);
        clientConfig.getLogger().enable(clientConfig.isLogEnabled());

        // Persists the log flag and device id so that getClientConfig can rebuild an equivalent
        // config from the preferences after the cached one is cleared.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(YRMARKET_KEY_LG, clientConfig.isLogEnabled());
        editor.putString(YRMARKET_KEY_DEVICES, clientConfig.getDeviceId());
        editor.apply();

        // Replaces any cached config, so the next create uses this one.
        this.clientConfig = clientConfig;
        return this;
    }

    /**
     * 启动client
     */
    public void start(){
        if (hasStarted()){
            this.client.start();
        }
    }

    /**
     * 启动YRLevelTwoService
     */
    public void startService(){
        if (hasInit()) {
            // Starts the service with the stored application context; without init this does
            // nothing.
            Intent intent = new Intent(ctx, YRLevelTwoService.class);
            ctx.startService(intent);
        }
    }

    /** 停止client */
    public void stop(){
        if (hasStarted()){
           this.client.stop();
        }
    }

    /**
     * 停止YRLevelTwoService
     */
    public void stopService(){
        if (hasInit()) {
            Intent intent = new Intent(ctx, YRLevelTwoService.class);
            ctx.stopService(intent);
        }
    }

}
