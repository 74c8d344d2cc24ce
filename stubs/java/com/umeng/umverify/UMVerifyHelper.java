/*
 * Stand-in for com.umeng.umverify.UMVerifyHelper from Umeng UMVerify one-click login (not
 * served). There is no carrier SIM or carrier gateway here, so one-click login is not available:
 * checkEnvAvailable, getLoginToken and accelerateLoginPage all report failure (code
 * CODE_NOT_AVAILABLE, on the main thread), and the app takes its own fallback login. No token is
 * ever handed out.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    /** Result code used here for "one-click login is not available on this device". */
    public static final String CODE_NOT_AVAILABLE = "600008";
    private static final String MSG_NOT_AVAILABLE = "one-click login is not available on this device";

    private static UMVerifyHelper instance;

    private UMTokenResultListener tokenListener;
    private UMPreLoginResultListener preLoginListener;
    private UMAuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean loggerEnable;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public void setAuthSDKInfo(String secret) {
        this.authSDKInfo = secret;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void checkEnvAvailable(int type) {
        failToken();
    }

    public void getLoginToken(Context context, int timeout) {
        failToken();
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        this.preLoginListener = listener;
        final String ret = notAvailable();
        new Handler(Looper.getMainLooper()).post(() -> {
            UMPreLoginResultListener l = preLoginListener;
            if (l != null) l.onTokenFailed("", ret);
        });
    }

    public void releasePreLoginResultListener() {
        this.preLoginListener = null;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void failToken() {
        final UMTokenResultListener l = tokenListener;
        if (l == null) return;
        final String ret = notAvailable();
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(ret));
    }

    private static String notAvailable() {
        UMTokenRet ret = new UMTokenRet();
        ret.setCode(CODE_NOT_AVAILABLE);
        ret.setMsg(MSG_NOT_AVAILABLE);
        return ret.toJsonString();
    }
}
