/*
 * Exposes two lazily built, thread-safe service proxies from the shared NetworkApi, each logging
 * its base URL on first access. Both use the MarketService interface and differ only in base URL,
 * so pluginService calls MarketService methods against the plugin address.
 */
@file:JvmName("NetworkApiKt")

package com.example.marketmain.data.impl

import android.util.Log
import com.example.marketmain.data.service.MarketService
import com.example.marketmain.data.service.PluginService
import kotlin.LazyThreadSafetyMode

val marketService: MarketService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
    Log.i("TESTTEST", "初始化MarketService成功：${MarketService.SERVER_MAIN_URL}")
    NetworkApi.INSTANCE.getApi(MarketService::class.java, MarketService.SERVER_MAIN_URL)
}

val pluginService: MarketService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
    Log.i("TESTTEST", "初始化PluginService成功：${PluginService.BASE_URL_PLUGIN}")
    NetworkApi.INSTANCE.getApi(MarketService::class.java, PluginService.BASE_URL_PLUGIN)
}
