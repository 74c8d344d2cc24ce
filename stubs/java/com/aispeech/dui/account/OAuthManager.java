/*
 * Stand-in for com.aispeech.dui.account.OAuthManager from the AISpeech DUI SDK (no public
 * artifact). genCodeVerifier makes a fresh OAuth PKCE code verifier on this machine.
 */
package com.aispeech.dui.account;

import android.util.Base64;

import java.security.SecureRandom;

public class OAuthManager {
    private static final OAuthManager INSTANCE = new OAuthManager();
    private final SecureRandom random = new SecureRandom();

    public static OAuthManager getInstance() {
        return INSTANCE;
    }

    public String genCodeVerifier() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
