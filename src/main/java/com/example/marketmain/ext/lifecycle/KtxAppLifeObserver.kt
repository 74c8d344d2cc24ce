/*
 * Publishes foreground state: once added as an observer to a lifecycle, it writes true into
 * isForeground on ON_START and false on ON_STOP.
 */
package com.example.marketmain.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.example.marketmain.callback.BooleanLiveData

/**
 * 描述　：注册观察者，用于监听应用前后台切换
 */
object KtxAppLifeObserver : LifecycleObserver {
    /**
     * Reassigning this var leaves observers of the old instance without further updates.
     */
    var isForeground: BooleanLiveData = BooleanLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        isForeground.setValue(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        isForeground.setValue(false)
    }
}
