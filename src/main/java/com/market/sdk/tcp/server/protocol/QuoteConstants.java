package com.market.sdk.tcp.server.protocol;

/**
 * Addresses of the quote service's HTTP side: the allot service (which quote server to connect
 * to) and the code-table zip, and the quote servers a screen names itself. Each can be set from
 * outside through a system property; the code's own hosts (HostConfig.service_host_code_json, the
 * screen's server) are the default.
 */
public final class QuoteConstants {

    /** Host of the quotation HTTP service (HostConfig.service_host_code_json). */
    public static final String DEFAULT_HOST = "https://quotation.example/";

    /** System property that replaces the host of both addresses. */
    public static final String PROP_HOST = "market.quote.http.host";
    /** System property that replaces the allot address. */
    public static final String PROP_ALLOT_URL = "market.quote.allot.url";
    /** System property that replaces the code-table address. */
    public static final String PROP_CODE_URL = "market.quote.code.url";
    /** System property (host:port) that replaces a quote server the code names (the stock detail's switch). */
    public static final String PROP_SERVER = "market.quote.server";

    public static final String PATH_ALLOT = "quote/allot";
    public static final String PATH_CODE_ZIP = "static/codeInfo.zip";

    private QuoteConstants() {
    }

    /** The quotation host (market.quote.http.host, else DEFAULT_HOST), ending in '/'. */
    public static String host() {
        String host = System.getProperty(PROP_HOST);
        if (host == null || host.trim().length() == 0) {
            host = DEFAULT_HOST;
        }
        host = host.trim();
        return host.endsWith("/") ? host : host + "/";
    }

    /** 分配服务地址 (POST {}) */
    public static String getHttpUrl() {
        String url = System.getProperty(PROP_ALLOT_URL);
        return url != null && url.trim().length() > 0 ? url.trim() : host() + PATH_ALLOT;
    }

    /** 码表压缩包地址 (GET, a zip holding newcodeinfo.json / codeinfo.json) */
    public static String getCodeJson() {
        String url = System.getProperty(PROP_CODE_URL);
        return url != null && url.trim().length() > 0 ? url.trim() : host() + PATH_CODE_ZIP;
    }

    /** The quote server host the code names, or the host of market.quote.server when it is set. */
    public static String serverHost(String host) {
        String server = System.getProperty(PROP_SERVER);
        return server != null && server.trim().length() > 0 ? server.trim().split(":")[0] : host;
    }

    /** The quote server port the code names, or the port of market.quote.server when it is set. */
    public static int serverPort(int port) {
        String server = System.getProperty(PROP_SERVER);
        return server != null && server.trim().length() > 0 ? Integer.parseInt(server.trim().split(":")[1]) : port;
    }
}
