/*
 * Defines what a module implements to join application start-up: two abstract init methods, one
 * high and one low priority, each given the Application and returning whether init finished, plus
 * lifecycle callbacks with empty bodies that subclasses override as needed.
 */
package com.rentetia.base;

import android.app.Application;
import android.content.res.Configuration;

public abstract class BaseAppInit {
    private Application mApplication;

    /**
     * 设置Application
     *
     * @param application
     */
    public void setApplication(Application application) {
        // Keeps the given Application in a private field that subclasses can't read directly.
        mApplication = application;
    }

    /**
     * 初始化三方组件 优先级高
     *
     * @return 是否初始化完成
     */
    public abstract boolean onInitHighPriority(Application application);

    /**
     * 初始化三方组件 优先级低
     *
     * @return 是否初始化完成
     */
    public abstract boolean onInitLowPriority(Application application);

    public void onCreate(Application application) {}

    public void OnTerminate() {}

    public void onLowMemory() {}

    public void configurationChanged(Configuration newConfig) {}
}
