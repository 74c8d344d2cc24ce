package com.example.marketmain.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.callback.loadsir.MoveEmptyCallback
import com.example.marketmain.callback.loadsir.MoveErrorCallback
import com.example.marketmain.callback.loadsir.MoveLoadingCallback
import com.example.marketmain.callback.loadsir.StateEmptyOptionCallback
import com.example.marketmain.callback.loadsir.StateEmptyOptionGroupCallback
import com.jess.arms.callback.UserStockNotLoginCallback
import com.example.marketmain.callback.viewload.EmptyCallback
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.data.service.AiService
import com.example.marketmain.data.service.HqServer
import com.example.marketmain.data.service.LiveService
import com.example.marketmain.data.service.MarketService
import com.example.marketmain.data.service.OrderService
import com.example.marketmain.net.StockServiceApi
import com.facebook.drawee.backends.pipeline.Fresco
import com.kingja.loadsir.core.LoadSir
import com.market.commonmodule.base.AppLifecycles
import com.tencent.mmkv.MMKV
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * Application-wide startup and shutdown hooks. initSdk and attachBaseContext do nothing, so all
 * setup happens in onCreate.
 */
class AppLifecyclesImpl : AppLifecycles {

    override fun initSdk(application: Application) {

    }

    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {
        // This runs before every other initialiser, so classes in secondary dex files are loadable
        // before those libraries touch them.
        MultiDex.install(application)
        // The !! throws if getInstances returns null. The server started here is stopped in
        // onTerminate.
        StockServiceApi.getInstances()!!.initServer(application)
        com.jess.arms.quote.MarketQuotes.register()
        ARouter.init(application)
        MMKV.initialize(application)
        Fresco.initialize(application)
        // Domain names are registered before any Retrofit call goes out.
        initBaseUrl()
        // Every callback a LoadService may switch to must be registered here. LoadingCallback is
        // shown first when a view is registered.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(MoveLoadingCallback())
            .addCallback(MoveErrorCallback())
            .addCallback(MoveEmptyCallback())
            .addCallback(UserStockNotLoginCallback())
            .addCallback(StateEmptyOptionCallback())
            .addCallback(StateEmptyOptionGroupCallback())
            // the [A] watch-list tab's states (its list and hot-stock grid)
            .addCallback(com.jess.arms.callback.StockEmptyCallback())
            .addCallback(com.jess.arms.callback.EmptyCallback())
            .addCallback(com.jess.arms.callback.ErrorCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    private fun initBaseUrl() {
        // Sets the base URL that the per-domain URLs below replace when a request names one of
        // these domains.
        RetrofitUrlManager.getInstance().startAdvancedModel(HqServer.SERVER_URL)
        // Each key must match the domain name a service declares for its requests. Renaming one
        // here breaks only the services using it.
        RetrofitUrlManager.getInstance().putDomain("marketDataApi", HqServer.SERVER_URL)
        RetrofitUrlManager.getInstance().putDomain("fileUpdateApi", MarketService.SERVER_UPDATE_URL)
        RetrofitUrlManager.getInstance().putDomain("aiDateApi", AiService.SERVER_AI_URL)
        RetrofitUrlManager.getInstance().putDomain("orderDateApi", OrderService.SERVER_ORDER_URL)
        RetrofitUrlManager.getInstance().putDomain("SERVER_LIVE_URL", LiveService.SERVER_LIVE_URL)
        RetrofitUrlManager.getInstance().putDomain("videoBox", MarketService.APP_VIDEO_BOX)
        RetrofitUrlManager.getInstance().putDomain("tradeApi", MarketService.SERVER_TRADE)
    }

    override fun onTerminate(application: Application) {
        StockServiceApi.getInstances()!!.stopStockServer()
    }

}
