package com.norvonix.sdk.simulation_trade.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Application hooks of the simulated-trade SDK, added by GlobalConfiguration. The SDK has no
 * start-up work of its own: its "tradeApi" domain is registered by the app's AppLifecyclesImpl,
 * its routes by ARouter, and the push connection starts with TradePushService when a trade page
 * opens one.
 */
public class AppLifecycleDelegate implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
    }
}
