package com.jess.arms.utils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * HttpUtils' shared client under the name the feedback page uses.
 */
public class HttpClientUtils {

    private HttpClientUtils() {
    }

    public static OkHttpClient getOkHttpClient(InputStream... certificates) {
        return HttpUtils.buildClient(certificates);
    }
}
