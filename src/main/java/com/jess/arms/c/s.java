package com.jess.arms.c;

import com.market.sdk.tcp.api.protocol.IDataCenterApi;

import java.lang.reflect.Proxy;

/**
 * Holder of the quote service the pages ask for real-time data (b()). The market connection registers
 * its IDataCenterApi with a(api); until then b() answers with a service that is not connected: requests
 * are dropped and no data arrives.
 */
public final class s {

    private static final IDataCenterApi NOT_CONNECTED = (IDataCenterApi) Proxy.newProxyInstance(
            IDataCenterApi.class.getClassLoader(), new Class<?>[]{IDataCenterApi.class},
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

    private static volatile IDataCenterApi api;

    private s() {
    }

    public static IDataCenterApi b() {
        IDataCenterApi current = api;
        return current != null ? current : NOT_CONNECTED;
    }

    public static void a(IDataCenterApi service) {
        api = service;
    }
}
