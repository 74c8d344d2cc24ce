/*
 * Stand-in for com.vilyever.socketclient.util.CharsetUtil of the AndroidSocketClient library
 * (com.vilyever:AndroidSocketClient, not served by any registry). Written from its callers:
 * text to bytes in a named charset.
 */
package com.vilyever.socketclient.util;

import java.nio.charset.Charset;

public final class CharsetUtil {

    private CharsetUtil() {
    }

    public static byte[] stringToData(String string, String charsetName) {
        if (string == null) {
            return null;
        }
        return string.getBytes(Charset.forName(charsetName));
    }
}
