/*
 * Encrypts a string with RC4 and turns the cipher bytes into Base64 text. HloveyRC4 encodes the
 * text as UTF-8, runs rc4 and keeps each byte as one ISO-8859-1 char. StrToBase64 turns those
 * chars back into the same bytes before encoding.
 */
package com.rentetia.fortune.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Password encryption of the login requests: RC4 with the app's key, then Base64. HloveyRC4 keeps
 * the cipher bytes one char each (ISO-8859-1), so StrToBase64 gets them back unchanged.
 */
public class RC4Util {

    public static String HloveyRC4(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        byte[] out = rc4(data.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
        return new String(out, StandardCharsets.ISO_8859_1);
    }

    public static String StrToBase64(String str) {
        if (str == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line without a trailing newline.
        return Base64.encodeToString(str.getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
    }

    static byte[] rc4(byte[] data, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // Key scheduling mixes the key, repeated cyclically, into the permutation s; an empty
            // key divides by zero here.
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        int i = 0;
        j = 0;
        for (int n = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            // XORs each byte with the next keystream byte, so running rc4 again with the same key
            // restores the input.
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
