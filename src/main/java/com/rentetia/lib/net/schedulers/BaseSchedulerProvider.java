/*
 * Supplies RxJava schedulers and a transformer applying them, so threading comes from one
 * swappable interface.
 */
package com.rentetia.lib.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    /**
     * UI线程
     */
    Scheduler ui();

    Scheduler computation();

    // 访问网络的线程
    Scheduler io();

    // 真正实现功能的方法
    <T> ObservableTransformer<T, T> applySchedulers();
}
