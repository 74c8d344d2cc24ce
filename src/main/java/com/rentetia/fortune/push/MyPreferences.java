package com.rentetia.fortune.push;

import android.content.Context;

import com.rentetia.lib.util.Constants;
import com.rentetia.lib.util.SpTools;

/**
 * The app's start-up flags: whether the user has accepted the privacy agreement (asked once by the
 * splash screen) and whether the consent-gated SDKs have been initialised (set by the main screen).
 * Both live in the app's one preferences file through SpTools, so they survive restarts.
 */
public class MyPreferences {

    private static final String KEY_SDK_INIT = "sdk_init";

    private static MyPreferences sInstance;

    private final Context mContext;

    private MyPreferences(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MyPreferences(context);
        }
        return sInstance;
    }

    public boolean hasAgreePrivacyAgreement() {
        return SpTools.getBoolean(mContext, Constants.user_agree_agreement, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        SpTools.setBoolean(mContext, Constants.user_agree_agreement, agree);
    }

    public boolean hasSDKInit() {
        return SpTools.getBoolean(mContext, KEY_SDK_INIT, false);
    }

    public void setSDKInit(boolean init) {
        SpTools.setBoolean(mContext, KEY_SDK_INIT, init);
    }
}
