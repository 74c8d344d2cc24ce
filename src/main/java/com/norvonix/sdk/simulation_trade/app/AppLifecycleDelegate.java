package com.norvonix.sdk.simulation_trade.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Application hooks of the simulated-trade SDK, added by GlobalConfiguration: none. The SDK's entry
 * (PageSplash) starts TradePushService; the "tradeApi" domain is registered by the app's
 * AppLifecyclesImpl, the routes by ARouter.
 */
public class AppLifecycleDelegate implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
    }
}
