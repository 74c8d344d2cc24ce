/*
 * Builds the OkHttp client for the network layer and reports whether a usable network is present.
 * Every request passes through one interceptor that forces a network fetch, adds device,
 * app-version and timestamp headers, and adds the stored login token as Authorization under the
 * plugin-host rule. The token is read from LoginUserModel on each request, so a new login applies
 * to the next call without rebuilding the client. Cookies are kept in memory, grouped by host,
 * inside each built client, so clients from separate calls to getOkHttpClient do not share them.
 */
package com.rentetia.lib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.net.constant.HostConfig;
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

    /**
     * Creates a new client on every call, each with its own connection pool and cookie store;
     * sharing connections or cookies needs one returned instance to be reused.
     */
    public static OkHttpClient getOkHttpClient() {
        //打印retrofit日志
        final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        new HttpLoggingInterceptor(message -> LogUtils.d(TAG,"---log---"+message)).setLevel(level);

        //设置请求头
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Read inside intercept rather than once when the client is built, so each request
                // sees the token current when it is sent; an empty value means no user is logged
                // in.
                String authorization = LoginUserModel.getToken();

                Request originalRequest = chain.request();
                String requestUrl = originalRequest.url().toString();
                LogUtils.d(TAG,"request.url():"+originalRequest.url());
                Request.Builder builder = originalRequest.newBuilder();
                // FORCE_NETWORK makes OkHttp skip any response cache for this request. addHeader
                // appends, so a request that already set one of these headers would send it twice.
                builder.cacheControl(CacheControl.FORCE_NETWORK)
                        .addHeader("DeviceType", "1")
                        .addHeader("Version", AppUtils.getAppVersionName())
                        .addHeader("Timestamp",System.currentTimeMillis()+"");
                // 配置了插件地址时只给插件请求带token
                if (!TextUtils.isEmpty(HostConfig.BASE_URL_PLUGIN)) {
                    // When a plugin base URL is set, only requests whose full URL text contains it
                    // get the token, by a plain substring test; a request to any other host goes
                    // out without Authorization even while logged in.
                    if (requestUrl.contains(HostConfig.BASE_URL_PLUGIN) && !TextUtils.isEmpty(authorization))
                        builder.addHeader("Authorization", authorization);
                } else {
                    // With no plugin base URL, every request carries the token, provided one is
                    // stored.
                    if(!TextUtils.isEmpty(authorization))
                        builder.addHeader("Authorization", authorization);
                }

                Request request = builder.build();
                return chain.proceed(request);
            }
        };

        //设置缓存
        File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "HttpCache");
        Cache cache = new Cache(httpCacheDirectory, 1024 * 1024 * 500);//设置缓存
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                if (!isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }

                LogUtils.d(TAG,"---Cache----" + isNetworkAvailable() + "---");
                Response response = chain.proceed(request);

                LogUtils.d("HttpLog" + "---Cache----"+request.method()+"---"+request.url().toString());

                if (isNetworkAvailable()) {
                    int maxAge = 60 * 60 * 48;
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public ," + "max-age=" + maxAge)
                            .build();
                } else {
                    int maxStale = 60 * 60 * 24 * 28;
                    // tolerate 4-weeks stale
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }

            }
        };


        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 10 seconds.
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    // Keyed by url.host(), so cookies set by one host are only ever returned for
                    // that exact host name, whatever domain attribute they carry.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // New cookies replace stored ones with the same name, domain and path for
                        // that host; the others stay.
                        synchronized (cookieStore) {
                            // The merge is built under the lock, so concurrent responses for the
                            // same host cannot interleave their updates.
                            List<Cookie> merged = new ArrayList<>();
                            List<Cookie> old = cookieStore.get(url.host());
                            if (old != null) {
                                for (Cookie c : old) {
                                    boolean replaced = false;
                                    for (Cookie n : cookies) {
                                        // A cookie's identity is name plus domain plus path; a
                                        // match drops the stored one even if the new one is then
                                        // rejected below as expired.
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
                            // New cookies are kept only if their expiry is still in the future, so
                            // a server that sends an already-expired cookie deletes the stored
                            // match. Example: with a and b stored, a response setting a with a
                            // later expiry and b already expired leaves only the new a.
                            for (Cookie n : cookies) {
                                if (n.expiresAt() > System.currentTimeMillis()) {
                                    merged.add(n);
                                }
                            }
                            // The merged list replaces the host's entry outright; if every cookie
                            // was removed, an empty list is stored.
                            cookieStore.put(url.host(), merged);
                        }
                    }
                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies;
                        synchronized (cookieStore) {
                            cookies = cookieStore.get(url.host());
                        }
                        // Never returns null: a host with no saved cookies gets a fresh empty
                        // list, which OkHttp reads as no Cookie header.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                });//设置cookie
        okHttpClientBuilder.connectionPool(new ConnectionPool());//设置连接池

        // Added as an application interceptor, so it runs once per call, before OkHttp follows any
        // redirect or retry.
        okHttpClientBuilder.addInterceptor(headerInterceptor);//设置请求头拦截器
        return okHttpClientBuilder.build();
    }


    //判断网络是否可用
    public static boolean isNetworkAvailable() {
        Context context = BaseApplication.getAppContext();
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        // 获取当前活动网络信息
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no ConnectivityManager, no active network, or an active network that
        // reports itself unavailable; this reflects only the device's link state, not whether any
        // server can be reached.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
}
