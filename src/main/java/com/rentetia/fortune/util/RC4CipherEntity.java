package com.rentetia.fortune.util;

/**
 * Password encryption of the register / reset / login requests: RC4 with the key, Base64 encoded
 * (the same as RC4Util.HloveyRC4 followed by RC4Util.StrToBase64).
 */
public class RC4CipherEntity {

    public static String encrypt(String data, String key) {
        return RC4Util.StrToBase64(RC4Util.HloveyRC4(data, key));
    }
}
