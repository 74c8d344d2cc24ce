/*
 * Configures the OkHttp client and Retrofit builder that BaseNetworkApi uses to create service
 * interfaces, and shares one lazily created instance. The client gets a disk cache, header, cache,
 * token and logging interceptors, and 30-second connect, read and write timeouts, while Retrofit
 * gets a Gson converter. The companion also holds string constants used as header names and keys
 * elsewhere.
 */
package com.example.marketmain.data.impl

import com.example.marketmain.base.appContext
import com.example.marketmain.data.interceptor.HeadInterceptor
import com.example.marketmain.data.interceptor.TokenInterceptor
import com.example.marketmain.net.BaseNetworkApi
import com.example.marketmain.net.interceptor.CacheInterceptor
import com.example.marketmain.net.logging.LogInterceptor
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        const val TOKEN = "Authorization"

        const val HTTP_PLATE_BASE = "plateBase"
        const val HTTP_MARKET_BASE = "marketBase"
        const val APP_AI_DATE_API = "aiDateApi"
        const val APP_TRADE_API = "tradeApi"
        const val APP_MARKET_DATA_API = "marketDataApi"
        const val APP_CHANGE_BASE_URL = "Domain-Name:"
        const val APP_ORDER_DATE_API = "orderDateApi"
        const val APP_FILE_UPDATE_API = "fileUpdateApi"
        const val APP_VIDEO_BOX = "videoBox"
        const val APP_LIVE_API = "SERVER_LIVE_URL"
        const val APP_FILTER = "filter"
        const val APP_FILTER_BASE_URL = "filter:"
        const val VERSION_NAME = "Version"
        /**
         * SYNCHRONIZED makes sure only one instance is built even if several threads touch
         * INSTANCE first at the same time.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            // 10 * 1024 * 1024 gives a 10,485,760-byte cache under the app cache directory, so
            // appContext must be ready before the client is built.
            cache(Cache(File(appContext.cacheDir, "cxk_cache"), 10 * 1024 * 1024))
            addInterceptor(HeadInterceptor())
            //缓存
            addInterceptor(CacheInterceptor())
            addInterceptor(TokenInterceptor())
            //日志拦截器
            addInterceptor(LogInterceptor(LogInterceptor.Level.NONE))
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {

        // A default GsonBuilder applies no custom type adapters or naming policy.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))

        return builder
    }


}
