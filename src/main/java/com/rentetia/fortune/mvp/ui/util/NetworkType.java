package com.rentetia.fortune.mvp.ui.util;

/**
 * Kind of network the device is on, as NetworkUtils.getNetworkType reports it.
 */
public enum NetworkType {
    NETWORK_ETHERNET,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
