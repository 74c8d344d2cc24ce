// Stand-in for MVPArms (com.jess.arms) ConfigModule: an app/module's configuration, found through the
// manifest's <meta-data android:value="ConfigModule"> entries (see ManifestParser).
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {
    default void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    default void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    default void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    default void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
