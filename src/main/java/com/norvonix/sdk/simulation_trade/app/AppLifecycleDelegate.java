package com.norvonix.sdk.simulation_trade.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.delegate.AppLifecycles;
import com.norvonix.sdk.simulation_trade.service.TradePushService;

/**
 * Application hooks of the simulated-trade SDK, added by GlobalConfiguration: starts
 * TradePushService (the trade pages ask it, through ObserverManager, to open and close the push
 * connection). The "tradeApi" domain is registered by the app's AppLifecyclesImpl, the routes by
 * ARouter.
 */
public class AppLifecycleDelegate implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        application.startService(new Intent(application, TradePushService.class));
    }
}
