/*
 * Encrypts text with RC4 and writes the result as hex. encrypt turns the key and data into UTF-8
 * bytes, rc4 runs key scheduling and then keystream generation, and each output byte becomes two
 * lower-case hex digits.
 */
package com.evvovik.android.stock.util;

import java.nio.charset.StandardCharsets;

/**
 * RC4 of a password under a key, as lower-case hex (the form the login requests send).
 */
public class PasswordCipher {

    public static String encrypt(String key, String data) {
        if (data == null) {
            return null;
        }
        // A null key becomes an empty array, so the state table stays the identity permutation.
        byte[] out = rc4(key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8), data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(out.length * 2);
        for (byte b : out) {
            // Masking after the shift drops the sign bits of a negative byte, so the byte 0xA5
            // gives "a5" and not a negative digit.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    private static byte[] rc4(byte[] key, byte[] input) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Skipping scheduling for an empty key avoids i % 0, which would throw
        // ArithmeticException.
        if (key.length > 0) {
            for (int i = 0, j = 0; i < 256; i++) {
                j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
                int t = s[i];
                s[i] = s[j];
                s[j] = t;
            }
        }
        byte[] out = new byte[input.length];
        for (int n = 0, i = 0, j = 0; n < input.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (input[n] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }
}
