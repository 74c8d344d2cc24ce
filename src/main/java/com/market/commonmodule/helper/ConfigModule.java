package com.market.commonmodule.helper;

import android.content.Context;

import com.market.commonmodule.base.AppLifecycles;

import java.util.List;

/**
 * A module's configuration entry point. Implementations are named in the manifest as
 * application meta-data whose value is "ConfigModule"; BaseApplication creates each one and lets
 * it add its lifecycle hooks.
 */
public interface ConfigModule {

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);
}
