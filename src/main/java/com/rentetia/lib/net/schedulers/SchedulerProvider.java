/*
 * Shares one lazily created provider of RxJava schedulers; applySchedulers combines io() and ui()
 * into an ObservableTransformer for compose.
 */
package com.rentetia.lib.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: network work on the io pool, results delivered on the main thread.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    /**
     * Volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            synchronized (SchedulerProvider.class) {
                // Rechecked under the lock, since another thread may have created it while this
                // one waited.
                if (INSTANCE == null) {
                    INSTANCE = new SchedulerProvider();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    /**
     * Subscribes upstream on io() and observes on ui().
     */
    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves the subscription work to io(); observeOn hands each item to the main
        // thread.
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}
