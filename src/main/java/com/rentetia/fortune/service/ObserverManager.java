/*
 * Keeps two static maps from a string key to a callback, one holding ObserverListener and one
 * holding OnConnectListener instances, shared across the process. Adding under a key replaces any
 * earlier entry. Both getters look up only Push_Service_Name and return null until something is
 * registered under that key.
 */
package com.rentetia.fortune.service;

import java.util.HashMap;

public class ObserverManager {
    private static HashMap<String, ObserverListener> dataMap = new HashMap<String, ObserverListener>();
    private static HashMap<String, OnConnectListener> connMap = new HashMap<>();
    public static final String Push_Service_Name = "PeoplePushService";

    public interface OnConnectListener {
        void openConnect();
    }

    public interface ObserverListener {
        void observer();
    }

    public static void addConnectObserver(String key, OnConnectListener onConnectListener) {
        connMap.put(key, onConnectListener);
    }

    public static void addObserver(String key, ObserverListener listener) {
        dataMap.put(key, listener);
    }

    public static OnConnectListener getConnectObserver() {
        if (connMap.get(Push_Service_Name) != null) {
            return connMap.get(Push_Service_Name);
        }
        return null;
    }

    public static ObserverListener getObserver() {
        if (dataMap.get(Push_Service_Name) != null) {
            return dataMap.get(Push_Service_Name);
        }
        return null;
    }
}
