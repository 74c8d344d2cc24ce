/*
 * Static registries of listeners keyed by service name. The getters look up only
 * Push_Service_Name, and JsonClientHandler uses the connect listener to reopen the connection
 * after a disconnect.
 */
package com.norvonix.sdk.simulation_trade.service;

import java.util.HashMap;

public class ObserverManager {

    private static HashMap<String, ObserverListener> dataMap = new HashMap<>();
    private static HashMap<String, OnConnectListener> connMap = new HashMap<>();
    public static final String Push_Service_Name = "TradePushService";


    public static void addConnectObserver(String serviceName, OnConnectListener onConnectListener) {
        // put replaces any listener already stored under the same name.
        connMap.put(serviceName, onConnectListener);
    }

    public static void addObserver(String serviceName, ObserverListener listener) {
        dataMap.put(serviceName, listener);
    }

    public static OnConnectListener getConnectObserver() {
        // Returns null when nothing is registered under Push_Service_Name; listeners stored under
        // other names are never returned by this getter.
        if (null != connMap.get(Push_Service_Name)) {
            return connMap.get(Push_Service_Name);
        }
        return null;
    }

    public static ObserverListener getObserver() {
        if (null != dataMap.get(Push_Service_Name)) {
            return dataMap.get(Push_Service_Name);
        }
        return null;
    }

    public interface OnConnectListener{
        void openConnect();
    }

    public interface ObserverListener{
        void observer();
    }


}
