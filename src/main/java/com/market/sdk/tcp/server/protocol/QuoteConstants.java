package com.market.sdk.tcp.server.protocol;

/**
 * Addresses of the quote service's HTTP side: the allot service (which quote server to connect
 * to) and the code-table zip. Each can be set from outside through a system property; the code's
 * own host (HostConfig.service_host_code_json) is the default.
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

    public static final String PATH_ALLOT = "quote/allot";
    public static final String PATH_CODE_ZIP = "static/codeInfo.zip";

    private QuoteConstants() {
    }

    private static String host() {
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
}
