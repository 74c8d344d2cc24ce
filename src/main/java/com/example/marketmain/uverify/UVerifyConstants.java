/*
 * Holds the Umeng app key, channel and secrets; UVerifyHelper passes the key and channel to
 * UMConfigure and the auth secret to the verify SDK.
 */
package com.example.marketmain.uverify;

public class UVerifyConstants {

    public static final String CHANNEL = "Umeng"; // 渠道来源标识
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"; // Umeng Message Secret
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_MASTER_SECRET"; // Umeng Master Secret
    public static final String AUTH_SECRET = "YOUR_UMVERIFY_AUTH_SECRET";
}
