/*
 * Holds the connection, credential, logging and listener settings that MarketClient reads, set
 * through chained setters that each return this. A static instance always exists. build() creates
 * a fresh configuration and makes it the static instance, and create() makes a client bound to the
 * configuration it is called on. The client reads listeners, storage and the server address when
 * it uses them, so later setter calls and destroy() affect clients already created.
 */
package com.selrobex.sdk.message.client;

import com.selrobex.sdk.level2.json.JsonFormat;
import com.selrobex.sdk.message.Logger;
import com.selrobex.sdk.message.listener.ClientListener;
import com.selrobex.sdk.message.listener.HeartBeatListener;
import com.selrobex.sdk.message.session.SpSessionStorage;
import com.selrobex.sdk.message.utils.DefaultLogger;

/**
 * 行情配置 of the YRMarket SDK, read by its client and helpers through {@link #instance}.
 * {@link #build()} makes a new configuration the current instance.
 */
public final class YRMarketConfig {

    /**
     * Public and replaced by every build(); code reading it gets the configuration built last, or
     * the default one before any build.
     */
    public static YRMarketConfig instance = new YRMarketConfig();

    /**
     * Per-configuration logger; setLogEnabled forwards its flag here, and MarketClient logs
     * through it.
     */
    private final Logger logger = new DefaultLogger();
    private boolean logEnabled;
    private String appkey;
    private String appSecret;
    private String deviceId;
    private int clientType;
    private String version;
    private String codeTemplatePath;
    private String serverHost;
    private int serverPort;
    /**
     * Milliseconds, passed to Socket.connect; zero there means waiting without limit.
     */
    private int connectTimeout = 10 * 1000;
    private JsonFormat jsonFormat;
    private ClientListener clientListener;
    private HeartBeatListener onHeartBeatListener;
    private SpSessionStorage sessionStorage;
    private String sessionStorageDir;

    private YRMarketConfig() {
    }

    /**
     * Older configurations stay valid, and clients created from them keep using them; only the
     * static instance moves.
     */
    public static YRMarketConfig build() {
        YRMarketConfig config = new YRMarketConfig();
        instance = config;
        return config;
    }

    /**
     * Each call makes a new client; nothing here tracks or reuses earlier ones.
     */
    public MarketClient create() {
        return new MarketClient(this);
    }

    /**
     * Clears listeners and storage. A client still using this configuration then skips those
     * callbacks and stops persisting the session id and code day, since it checks each for null.
     */
    public void destroy() {
        clientListener = null;
        onHeartBeatListener = null;
        sessionStorage = null;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public YRMarketConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        logger.enable(logEnabled);
        return this;
    }

    public String getAppkey() {
        return appkey;
    }

    public YRMarketConfig setAppkey(String appkey) {
        this.appkey = appkey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public YRMarketConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public YRMarketConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public int getClientType() {
        return clientType;
    }

    public YRMarketConfig setClientType(int clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public YRMarketConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getCodeTemplatePath() {
        return codeTemplatePath;
    }

    public YRMarketConfig setCodeTemplatePath(String codeTemplatePath) {
        this.codeTemplatePath = codeTemplatePath;
        return this;
    }

    public String getServerHost() {
        return serverHost;
    }

    /**
     * Trimmed by the client on each connect; null or blank makes every connect fail.
     */
    public YRMarketConfig setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    /**
     * Zero or negative makes every connect fail.
     */
    public YRMarketConfig setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public YRMarketConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public JsonFormat getJsonFormat() {
        return jsonFormat;
    }

    public YRMarketConfig setJsonFormat(JsonFormat jsonFormat) {
        this.jsonFormat = jsonFormat;
        return this;
    }

    public ClientListener getClientListener() {
        return clientListener;
    }

    public YRMarketConfig setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
        return this;
    }

    public HeartBeatListener getOnHeartBeatListener() {
        return onHeartBeatListener;
    }

    public YRMarketConfig setOnHeartBeatListener(HeartBeatListener onHeartBeatListener) {
        this.onHeartBeatListener = onHeartBeatListener;
        return this;
    }

    public SpSessionStorage getSessionStorage() {
        return sessionStorage;
    }

    /**
     * Holds the session id and the code-table day. Without it, a client starts with session id 0
     * and downloads the code table on every server-time answer.
     */
    public YRMarketConfig setSessionStorage(SpSessionStorage sessionStorage) {
        this.sessionStorage = sessionStorage;
        return this;
    }

    public String getSessionStorageDir() {
        return sessionStorageDir;
    }

    public YRMarketConfig setSessionStorageDir(String sessionStorageDir) {
        this.sessionStorageDir = sessionStorageDir;
        return this;
    }
}
