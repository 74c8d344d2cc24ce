package com.rentetia.fortune.mvp.ui.interfaces;

import com.rentetia.fortune.mvp.ui.util.NetworkType;

/**
 * Told by NetStateChangeReceiver when the device loses its network or moves to another kind.
 */
public interface NetStateListener {
    void onNetworkLost();

    void onNetworkChanged(NetworkType networkType);
}
