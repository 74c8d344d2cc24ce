// Stand-in for AndroidSocketClient (com.vilyever:AndroidSocketClient), not served by any registry. Written
// from the callers in this repo: the packet settings and the received packet the socket client uses.
package com.vilyever.socketclient.util;

import java.nio.charset.Charset;

/** Text to bytes and back in a named charset. */
public final class CharsetUtil {
    public static final String UTF_8 = "UTF-8";

    private CharsetUtil() {}

    public static byte[] stringToData(String string, String charsetName) {
        return string == null ? null : string.getBytes(Charset.forName(charsetName));
    }

    public static String dataToString(byte[] data, String charsetName) {
        return data == null ? null : new String(data, Charset.forName(charsetName));
    }
}
