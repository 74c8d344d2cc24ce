// Stand-in for MVPArms (com.jess.arms) ClientModule: the Retrofit, OkHttp and RxCache configuration hooks.
// RxCache is not part of the project; RxCacheBuilder keeps the one option the configurations set.
package com.jess.arms.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ClientModule {
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        Object configRxCache(Context context, RxCacheBuilder builder);
    }

    /** Stand-in for RxCache.Builder. */
    public static class RxCacheBuilder {
        private boolean useExpiredData;

        public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
            this.useExpiredData = use;
            return this;
        }

        public boolean isUseExpiredData() {
            return useExpiredData;
        }
    }
}
