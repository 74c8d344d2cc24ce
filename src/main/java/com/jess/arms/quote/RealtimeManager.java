/*
 * Hands out the quote service: getInstance() returns whatever register stored, or a proxy that
 * answers every call with a zero value while nothing is registered, so callers never need a null
 * check; register(null) brings the proxy back.
 */
package com.jess.arms.quote;

import com.selrobex.sdk.message.api.protocol.IDataApi;

import java.lang.reflect.Proxy;

/**
 * Holder of the real-time quote service of the trade module (getInstance()). The market connection
 * registers its IDataApi with register(api); until then requests are dropped and no data arrives.
 */
public final class RealtimeManager {

    /**
     * Each method returns the zero of its primitive return type, because returning null there
     * would throw when the proxy result is unboxed; object and void methods get null. For example
     * an int query answers 0 and a boolean one false.
     */
    private static final IDataApi NOT_CONNECTED = (IDataApi) Proxy.newProxyInstance(
            IDataApi.class.getClassLoader(), new Class<?>[]{IDataApi.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == boolean.class) {
                    return false;
                }
                if (type == int.class) {
                    return 0;
                }
                if (type == short.class) {
                    return (short) 0;
                }
                if (type == byte.class) {
                    return (byte) 0;
                }
                if (type == char.class) {
                    return (char) 0;
                }
                if (type == long.class) {
                    return 0L;
                }
                if (type == float.class) {
                    return 0f;
                }
                if (type == double.class) {
                    return 0d;
                }
                return null;
            });

    /**
     * Volatile so a service registered on one thread is seen by getInstance on another.
     */
    private static volatile IDataApi api;

    private RealtimeManager() {
    }

    public static IDataApi getInstance() {
        IDataApi current = api;
        return current != null ? current : NOT_CONNECTED;
    }

    public static void register(IDataApi service) {
        api = service;
    }
}
