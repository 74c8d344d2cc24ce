package com.market.sdk.tcp.client;

import com.market.sdk.tcp.Logger;
import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.server.connection.SessionStorage;
import com.market.sdk.tcp.utils.DefaultLogger;
import com.selrobex.sdk.level2.json.JsonFormat;
import com.selrobex.sdk.message.listener.HeartBeatListener;

/**
 * 行情配置: the settings the quote client and its handlers read through {@link #instance}.
 * <p>
 * {@link #build()} makes a new configuration and makes it the current {@link #instance}, so the
 * handlers see what the app sets on the object build() returned.
 * <p>
 * type: 1 = old layouts and codeinfo.json, 2 = int32 layouts and newcodeinfo.json.
 * Server address: serverHost/serverPort when set, else asked from the allot service
 * ({@link AllotClient}, QuoteConstants.getHttpUrl()).
 */
public final class MarketConfig {

    public static MarketConfig instance = new MarketConfig();

    private final Logger logger = new DefaultLogger();
    private int type = 2;
    private boolean logEnabled;
    private boolean firstNotify = true;
    private String serverHost;
    private int serverPort;
    private JsonFormat jsonFormat;
    private ClientListener clientListener;
    private HeartBeatListener onHeartBeatListener;
    private SessionStorage sessionStorage;
    private String sessionStorageDir;
    private int connectTimeout = 10 * 1000;
    private final AllotClient allotClient = new AllotClient();

    private MarketConfig() {
    }

    public static MarketConfig build() {
        MarketConfig config = new MarketConfig();
        instance = config;
        return config;
    }

    /** 创建行情客户端 */
    public MarketClient create() {
        return new MarketClient();
    }

    /** Drops listeners, storage and the allotted address (MarketManager.destroy(true)). */
    public void destroy() {
        clientListener = null;
        onHeartBeatListener = null;
        sessionStorage = null;
        allotClient.clear();
    }

    public Logger getLogger() {
        return logger;
    }

    public int getType() {
        return type;
    }

    public MarketConfig setType(int type) {
        this.type = type;
        return this;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public MarketConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        logger.enable(logEnabled);
        return this;
    }

    public boolean isFirstNotify() {
        return firstNotify;
    }

    public void setFirstNotify(boolean firstNotify) {
        this.firstNotify = firstNotify;
    }

    public String getServerHost() {
        return serverHost;
    }

    public MarketConfig setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    public MarketConfig setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public MarketConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public JsonFormat getJsonFormat() {
        return jsonFormat;
    }

    public MarketConfig setJsonFormat(JsonFormat jsonFormat) {
        this.jsonFormat = jsonFormat;
        return this;
    }

    public ClientListener getClientListener() {
        return clientListener;
    }

    public MarketConfig setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
        return this;
    }

    public HeartBeatListener getOnHeartBeatListener() {
        return onHeartBeatListener;
    }

    public MarketConfig setOnHeartBeatListener(HeartBeatListener onHeartBeatListener) {
        this.onHeartBeatListener = onHeartBeatListener;
        return this;
    }

    public SessionStorage getSessionStorage() {
        return sessionStorage;
    }

    public MarketConfig setSessionStorage(SessionStorage sessionStorage) {
        this.sessionStorage = sessionStorage;
        return this;
    }

    public String getSessionStorageDir() {
        return sessionStorageDir;
    }

    public MarketConfig setSessionStorageDir(String sessionStorageDir) {
        this.sessionStorageDir = sessionStorageDir;
        return this;
    }

    /** Allot service (used when no server host is set). */
    AllotClient getAllotClient() {
        return allotClient;
    }

    /**
     * Time (ms) the code table was last changed on the server, as the allot service reports it;
     * 0 when a fixed server host is set or the allot service can't be reached.
     */
    public long getCodeUpdateTimestamp() {
        if (serverHost != null && serverHost.length() > 0) {
            return 0;
        }
        return allotClient.getCodeUpdateTimestamp();
    }
}
