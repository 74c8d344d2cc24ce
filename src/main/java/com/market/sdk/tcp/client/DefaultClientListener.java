/*
 * Forwards client events to an optional listener given through setListener; with no listener set,
 * each event is dropped. Connect and disconnect events are posted to ExecutorManager's dispatch
 * thread. Login and template events run on the caller's thread.
 */
package com.market.sdk.tcp.client;

import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.utils.ExecutorManager;

import java.util.concurrent.Executor;

/**
 * 描述：默认的 MarketClient 的监听器
 */
final class DefaultClientListener implements ClientListener {

    private final Executor executor = ExecutorManager.INSTANCE.getDispatchThread();

    private ClientListener listener;

    public void setListener(ClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnected() {
        // The listener is read once into a local, so the posted task calls the listener present
        // when the event arrived, even if setListener changes it before the task runs.
        final ClientListener current = listener;
        if (current != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    current.onConnected();
                }
            });
        }
    }

    @Override
    public void onDisConnected() {
        final ClientListener current = listener;
        if (current != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    current.onDisConnected();
                }
            });
        }
    }

    @Override
    public void onLoginServerOk() {
        // Delivered synchronously on the thread that reports the event, unlike the connection
        // events.
        if (listener != null) {
            listener.onLoginServerOk();
        }
    }

    @Override
    public void onSyncTemplateOk() {
        if (listener != null) {
            listener.onSyncTemplateOk();
        }
    }

    @Override
    public void onLoginServerError(int errorCode, String errorReason) {
        if (listener != null) {
            listener.onLoginServerError(errorCode, errorReason);
        }
    }

    @Override
    public void onTemplateOK() {
        if (listener != null) {
            listener.onTemplateOK();
        }
    }

}
