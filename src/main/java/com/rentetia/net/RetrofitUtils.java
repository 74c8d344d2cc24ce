/*
 * Builds an OkHttp client and reports whether the device has an active network. getOkHttpClient
 * assembles a fresh client on every call, with 10-second connect, read and write timeouts and a
 * new connection pool. It also gets an in-memory cookie jar keyed by host and one interceptor that
 * stamps each request with device, version and timestamp headers, plus the token when a user is
 * signed in. Because every call creates its own cookie store, cookies are shared only among
 * requests made through the same returned client.
 */
package com.rentetia.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitUtils {
    private static final String TAG = "HttpLog";

    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d(TAG, "---log---" + message);
            }
        });

        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        logging.setLevel(level);

        //头部添加请求处理
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read on each request rather than when the client is built, so a
                // login or logout through LoginUserModel takes effect on the next request without
                // rebuilding the client.
                String token = LoginUserModel.getToken();
                Request originalRequest = chain.request();
                LogUtils.d(TAG, "request.url():" + originalRequest.url());

                Request.Builder requestBuilder = originalRequest.newBuilder();
                // FORCE_NETWORK adds a no-cache directive, so OkHttp serves no cached response for
                // this request. Timestamp is the current time in milliseconds as a decimal string.
                requestBuilder
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .addHeader("DeviceType", "1")
                        .addHeader("Version", AppUtils.getAppVersionName())
                        .addHeader("Timestamp", System.currentTimeMillis() + "");
                // An empty token, which is both what logoutSuccess stores and the default when
                // none was saved, leaves Authorization off entirely instead of sending an empty
                // value.
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader("Authorization", token);
                }
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), "HttpCache");
        int cacheSize = 500 * 1024 * 1024;
        final Cache cache = new Cache(cacheFile, cacheSize);
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                //如果没网的话直接从缓存拿
                if (!isNetworkAvailable()) {
                    originalRequest = originalRequest.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                LogUtils.d(TAG, "---Cache----" + isNetworkAvailable() + "---");
                Response response = chain.proceed(originalRequest);

                LogUtils.d("HttpLog---Cache----" + originalRequest.method() + "---" + originalRequest.url().toString());
                if (isNetworkAvailable()) {
                    int maxAge = 60 * 60 * 48; // 有网络时, 缓存最大保存时长为48小时
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public ," + "max-age=" + maxAge)
                            .build();
                } else {
                    int maxStale = 60 * 60 * 24 * 28; // 无网络时，设置超时为4周
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };

        // A stalled connect, read or write fails with a SocketTimeoutException after 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    // 按主机名保存 cookie
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    // Trace: stored for the host are a=1 and b=2, and a response sets a=3 with the
                    // same domain and path. a=1 is dropped as replaced, b=2 kept, and a=3
                    // appended, giving b=2, a=3. A same-named cookie with a different path is kept
                    // alongside the old one.
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Cookies are keyed by host only. Each response that sets cookies replaces
                        // stored cookies with the same name, domain and path for that host.
                        List<Cookie> merged = new ArrayList<>();
                        List<Cookie> old = cookieStore.get(url.host());
                        if (old != null) {
                            for (Cookie c : old) {
                                boolean replaced = false;
                                for (Cookie n : cookies) {
                                    if (n.name().equals(c.name()) && n.domain().equals(c.domain())
                                            && n.path().equals(c.path())) {
                                        replaced = true;
                                        break;
                                    }
                                }
                                if (!replaced) {
                                    merged.add(c);
                                }
                            }
                        }
                        // Only cookies whose expiry is still ahead are added, so resending a
                        // stored cookie with a past expiry deletes it: the loop above drops the
                        // old entry and this check keeps out the new one. Session cookies pass,
                        // since OkHttp gives them a far-future expiry.
                        for (Cookie n : cookies) {
                            if (n.expiresAt() > System.currentTimeMillis()) {
                                merged.add(n);
                            }
                        }
                        cookieStore.put(url.host(), merged);
                    }

                    // Keying on host alone means a request to any path on that host gets every
                    // cookie stored for it, and a host with nothing stored gets a new empty list.
                    // Both methods are synchronized, so the map is never read while another thread
                    // writes it.
                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                });

        // A new pool on each call, so connections are reused only among requests sent through this
        // returned client.
        builder.connectionPool(new ConnectionPool());
        // Registered as an application interceptor, so it runs once per call, before redirects,
        // retries and OkHttp's own cookie and cache handling.
        builder.addInterceptor(headerInterceptor);

        return builder.build();
    }

    /**
     * 判断网络是否连接
     *
     * @return 网络是否连接
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context so no Activity is held. The result is true only when a
        // ConnectivityManager exists and reports an active network that is available. It is false
        // otherwise, including when there is no active network at all.
        Context context = BaseApplication.getAppContext().getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                // 当前所连接的网络可用
                return true;
            }
        }
        return false;
    }

}
