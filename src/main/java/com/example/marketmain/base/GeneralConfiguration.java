/*
 * Adds AppLifecyclesImpl to the lifecycle list, so its callbacks run alongside the base
 * application's matching lifecycle methods.
 */
package com.example.marketmain.base;

import android.content.Context;

import com.market.commonmodule.base.AppLifecycles;
import com.market.commonmodule.helper.ConfigModule;

import java.util.List;

public class GeneralConfiguration implements ConfigModule {
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在 BaseApplication 对应的生命周期中被调用,所以在对
        // 应的方法中可以扩展一些自己需要的逻辑
        lifecycles.add(new AppLifecyclesImpl());
    }
}
