/*
 * Handler that ties itself to a LifecycleOwner: it subscribes in init and, on ON_DESTROY, drops
 * every pending message and runnable and then unsubscribes, so the callback gets no queued work
 * after destroy.
 */
package com.example.marketmain.ext.lifecycle

import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 描述　：绑定生命周期的Handler，复写了Handler类
 */
class KtxHandler(lifecycleOwner: LifecycleOwner, callback: Callback) :
    Handler(callback), LifecycleObserver {
    private val mLifecycleOwner: LifecycleOwner = lifecycleOwner

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        //生命周期销毁的时候，进行消息的删除，防止异步消息发生导致内存泄露
        removeCallbacksAndMessages(null)
        //在生命周期销毁的时候，进行观察者的删除
        mLifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Handler(callback) binds to the constructing thread's Looper, so this must be built on a
     * thread that has one.
     */
    init {
        //在构造中，进行观察者的添加
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
