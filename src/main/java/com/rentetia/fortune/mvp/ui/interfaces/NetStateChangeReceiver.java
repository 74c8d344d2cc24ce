/*
 * One receiver instance, created lazily in SingletonHolder, gets connectivity broadcasts once
 * register has been called with a context, and unregister detaches it. On each broadcast it reads
 * the current network type. If that type is usable, it asks the connect observer, when one is set,
 * to reopen its connection. It then hands the type to onNetworkChanged, which notifies the
 * listeners only when the type differs from the last one seen. Listeners are kept in the order
 * they were added, with no duplicates.
 */
package com.rentetia.fortune.mvp.ui.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jess.arms.integration.AppManager;
import com.rentetia.fortune.mvp.ui.util.NetworkType;
import com.rentetia.fortune.mvp.ui.util.NetworkUtils;
import com.rentetia.fortune.service.ObserverManager;

import java.util.ArrayList;
import java.util.List;

public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * Seeded from the application when the instance is created, so a first broadcast that reports
     * this same type notifies no listener.
     */
    private NetworkType currentNetworkType = NetworkUtils.getNetworkType(AppManager.getAppManager().getApplication());

    private static class SingletonHolder {
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    private List<NetStateListener> listeners = new ArrayList<>();

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(SingletonHolder.INSTANCE, intentFilter);
    }

    public static void unregister(Context context) {
        context.unregisterReceiver(SingletonHolder.INSTANCE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkType networkType = NetworkUtils.getNetworkType(context);

            // A reconnect is attempted on every broadcast with a usable type, even when the type
            // has not changed; the change check applies only to the listeners below.
            if(networkType != NetworkType.NETWORK_UNKNOWN && networkType != NetworkType.NETWORK_NO)
            {
                // 网络可用时尝试重连长连接
                if (ObserverManager.getConnectObserver() != null) {
                    timber.log.Timber.d("长连接网络变化connect... " + networkType.name());
                    ObserverManager.getConnectObserver().openConnect();
                }
            }

            onNetworkChanged(networkType);
        }
    }

    public static void removeListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }
        if (SingletonHolder.INSTANCE.listeners == null) {
            return;
        }
        SingletonHolder.INSTANCE.listeners.remove(listener);
    }

    public static void addListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }
        // The contains check keeps a listener that is added twice from being called twice for one
        // change.
        if (!SingletonHolder.INSTANCE.listeners.contains(listener)) {
            SingletonHolder.INSTANCE.listeners.add(listener);
        }
    }

    private void onNetworkChanged(NetworkType networkType) {
        // Example: after WIFI has been stored, a second WIFI broadcast returns here, and a later
        // NETWORK_NO stores NETWORK_NO and calls onNetworkLost once on each listener.
        if (currentNetworkType == networkType) {
            return;
        }
        currentNetworkType = networkType;
        // NETWORK_UNKNOWN is not treated as a loss; it takes the onNetworkChanged branch like a
        // usable type.
        if (networkType == NetworkType.NETWORK_NO) {
            // 网络断开
            for (NetStateListener listener : listeners) {
                listener.onNetworkLost();
            }
        } else {
            // 网络恢复
            for (NetStateListener listener : listeners) {
                listener.onNetworkChanged(networkType);
            }
        }
    }
}
