package com.rentetia.lib.net;

import com.rentetia.lib.net.constant.HostConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit services. getApiService and getLiveApiService talk to the app server
 * (HostConfig.service_host_address); getApiService2 talks to the plugin server
 * (HostConfig.BASE_URL_PLUGIN) and may only be used when that address is set. All of them share
 * the headers, timeouts and cookie handling of RetrofitUtils.getOkHttpClient(). Each service is
 * built on first use and kept for as long as its base URL stays the same.
 */
public class NetWorkManager {

    private static ApiService apiService;
    private static String apiServiceUrl;

    private static ApiService apiService2;
    private static String apiService2Url;

    private static LiveApiService liveApiService;
    private static String liveApiServiceUrl;

    private NetWorkManager() {
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitUtils.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiService getApiService() {
        String baseUrl = HostConfig.service_host_address;
        if (apiService == null || !baseUrl.equals(apiServiceUrl)) {
            apiService = buildRetrofit(baseUrl).create(ApiService.class);
            apiServiceUrl = baseUrl;
        }
        return apiService;
    }

    public static synchronized ApiService getApiService2() {
        String baseUrl = HostConfig.BASE_URL_PLUGIN;
        if (apiService2 == null || !baseUrl.equals(apiService2Url)) {
            apiService2 = buildRetrofit(baseUrl).create(ApiService.class);
            apiService2Url = baseUrl;
        }
        return apiService2;
    }

    public static synchronized LiveApiService getLiveApiService() {
        String baseUrl = HostConfig.service_host_address;
        if (liveApiService == null || !baseUrl.equals(liveApiServiceUrl)) {
            liveApiService = buildRetrofit(baseUrl).create(LiveApiService.class);
            liveApiServiceUrl = baseUrl;
        }
        return liveApiService;
    }
}
