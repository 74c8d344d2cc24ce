/*
 * Holds the Level-2 settings as a chain of setters and hands them to the clients it creates. build
 * replaces the static current instance with a fresh default one, so settings made on an earlier
 * instance are no longer what instance returns. create gives a LevelTwoClient bound to this
 * object, which reads host, port, timeout, JSON parser, logger and listeners from it. destroy
 * clears only the two listeners.
 */
package com.selrobex.sdk.level2.client;

import com.selrobex.sdk.level2.json.JsonFormat;
import com.selrobex.sdk.level2.Logger;
import com.selrobex.sdk.level2.listener.ClientListener;
import com.selrobex.sdk.level2.listener.HeartBeatListener;
import com.selrobex.sdk.level2.utils.DefaultLogger;

/**
 * 配置 of the Level-2 SDK, read by its client, requests and helpers through {@link #instance}.
 * serverHost is used for the socket (with serverPort) and for the HTTP queries
 * (http://serverHost/level-stock/...), so it may carry an HTTP port ("host:8080").
 * {@link #build()} makes a new configuration the current instance.
 */
public final class YRLevelTwoConfig {

    /**
     * Public and reassignable. It holds an all-default configuration until build replaces it, and
     * the reassignment is not synchronized.
     */
    public static YRLevelTwoConfig instance = new YRLevelTwoConfig();

    /** Settings (system properties) naming the Level-2 server: host[:HTTP port], and the push (TCP) port. */
    public static final String PROP_HOST = "market.level2.host";
    /**
     * Read once per configuration at construction. PROP_HOST may be unset (null), and a missing or
     * non-numeric PROP_PORT gives 0, which the client treats as no server address.
     */
    public static final String PROP_PORT = "market.level2.port";

    /**
     * Each configuration owns its own logger, which setLogEnabled switches on or off.
     */
    private final Logger logger = new DefaultLogger();
    private boolean logEnabled;
    private String appkey;
    private String appSecret;
    private String deviceId;
    private int clientType;
    private String version;
    private String codeTemplatePath;
    private String serverHost = System.getProperty(PROP_HOST);
    private int serverPort = Integer.getInteger(PROP_PORT, 0);
    /**
     * Connect timeout in milliseconds, 10 s by default, passed to Socket.connect, where 0 means
     * wait without limit.
     */
    private int connectTimeout = 10 * 1000;
    /**
     * While null, the client drops every push except bare heartbeats.
     */
    private JsonFormat jsonFormat;
    private ClientListener clientListener;
    private HeartBeatListener onHeartBeatListener;
    private String sessionStorageDir;

    /**
     * Private, so new configurations come only through build or the initial instance.
     */
    private YRLevelTwoConfig() {
    }

    public static YRLevelTwoConfig build() {
        YRLevelTwoConfig config = new YRLevelTwoConfig();
        instance = config;
        return config;
    }

    /**
     * Each call makes a separate client. The client reads host, port, JSON parser and listeners
     * from this object when it uses them, so later setter calls reach existing clients.
     */
    public LevelTwoClient create() {
        return new LevelTwoClient(this);
    }

    /**
     * Clears the listeners so a client still holding this configuration stops reporting connect,
     * login and heartbeat events; all other settings stay.
     */
    public void destroy() {
        clientListener = null;
        onHeartBeatListener = null;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public YRLevelTwoConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        logger.enable(logEnabled);
        return this;
    }

    public String getAppkey() {
        return appkey;
    }

    public YRLevelTwoConfig setAppkey(String appkey) {
        this.appkey = appkey;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public YRLevelTwoConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public YRLevelTwoConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public int getClientType() {
        return clientType;
    }

    public YRLevelTwoConfig setClientType(int clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public YRLevelTwoConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getCodeTemplatePath() {
        return codeTemplatePath;
    }

    public YRLevelTwoConfig setCodeTemplatePath(String codeTemplatePath) {
        this.codeTemplatePath = codeTemplatePath;
        return this;
    }

    public String getServerHost() {
        return serverHost;
    }

    /**
     * May include ":port" for HTTP use; the client strips it before opening the socket.
     */
    public YRLevelTwoConfig setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    public YRLevelTwoConfig setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public YRLevelTwoConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public JsonFormat getJsonFormat() {
        return jsonFormat;
    }

    public YRLevelTwoConfig setJsonFormat(JsonFormat jsonFormat) {
        this.jsonFormat = jsonFormat;
        return this;
    }

    public ClientListener getClientListener() {
        return clientListener;
    }

    public YRLevelTwoConfig setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
        return this;
    }

    public HeartBeatListener getOnHeartBeatListener() {
        return onHeartBeatListener;
    }

    public YRLevelTwoConfig setOnHeartBeatListener(HeartBeatListener onHeartBeatListener) {
        this.onHeartBeatListener = onHeartBeatListener;
        return this;
    }

    public String getSessionStorageDir() {
        return sessionStorageDir;
    }

    public YRLevelTwoConfig setSessionStorageDir(String sessionStorageDir) {
        this.sessionStorageDir = sessionStorageDir;
        return this;
    }
}
