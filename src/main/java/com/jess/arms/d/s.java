package com.jess.arms.d;

import com.jess.arms.utils.HttpUtils;

import java.io.InputStream;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

/**
 * HttpUtils under the name most callers use: a(certs) = buildClient, a() = the SSL socket factory,
 * b() = clearCache.
 */
public class s {

    private s() {
    }

    public static OkHttpClient a(InputStream... certificates) {
        return HttpUtils.buildClient(certificates);
    }

    public static SSLSocketFactory a() {
        return HttpUtils.sslSocketFactory();
    }

    public static void b() {
        HttpUtils.clearCache();
    }
}
