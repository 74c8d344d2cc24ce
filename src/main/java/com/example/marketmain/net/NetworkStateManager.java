/*
 * Lazily created singleton that registers one default-network callback on the app context's
 * ConnectivityManager. It publishes each availability change through a LiveData. postValue is used
 * because the callbacks do not arrive on the main thread. Observers get the value on the main
 * thread, and changes that come in quick succession may reach them as only the latest one.
 */
package com.example.marketmain.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.MutableLiveData;

import com.market.commonmodule.base.BaseApplication;

/**
 * Publishes the device's network changes to the screens: mNetworkStateCallback receives a NetState
 * each time a network becomes available or is lost.
 */
public class NetworkStateManager {

    private static volatile NetworkStateManager instance;

    public final MutableLiveData<NetState> mNetworkStateCallback = new MutableLiveData<>();

    private NetworkStateManager() {
        Context context = BaseApplication.getAppContext();
        // With no app context or no service, no callback is registered, and the LiveData never
        // gets a value.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mNetworkStateCallback.postValue(new NetState(true));
                }

                @Override
                public void onLost(Network network) {
                    mNetworkStateCallback.postValue(new NetState(false));
                }
            });
        }
    }

    public static NetworkStateManager getInstance() {
        if (instance == null) {
            // The volatile field and the second null check inside the lock let only one instance,
            // and so one registered callback, be created when first calls run at the same time.
            synchronized (NetworkStateManager.class) {
                if (instance == null) {
                    instance = new NetworkStateManager();
                }
            }
        }
        return instance;
    }
}
