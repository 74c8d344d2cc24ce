/*
 * Plugs the simulation-trade module into the framework configuration. It leaves the global builder
 * untouched and contributes only an AppLifecycleDelegate to the application lifecycle list.
 */
package com.norvonix.sdk.simulation_trade.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {

        // Appended to the shared list, so its callbacks run alongside those that other modules
        // add.
        lifecycles.add(new AppLifecycleDelegate());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> activityLifecycles) {

    }
}
