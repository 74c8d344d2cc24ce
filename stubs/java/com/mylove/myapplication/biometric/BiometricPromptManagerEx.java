// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: a biometric prompt built with a builder and shown on build(). On Android P and later (when enabled)
// the androidx BiometricPrompt asks; otherwise FingerprintManagerCompat listens without a dialog.
package com.mylove.myapplication.biometric;

import android.app.Activity;
import android.os.Build;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;
import com.xiaoguang.widget.biometric.FingerprintCallback;

/** Asks for the user's fingerprint and reports to the callback. */
public class BiometricPromptManagerEx {
    private final Activity activity;
    private final FingerprintCallback callback;
    private final String title, cancelText, failTitle, failContent;
    private final int imgRes;
    private BiometricPrompt prompt;
    private CancellationSignal cancellationSignal;

    private BiometricPromptManagerEx(Builder b) {
        activity = b.activity;
        callback = b.callback;
        title = b.title;
        cancelText = b.cancelText;
        failTitle = b.failTitle;
        failContent = b.failContent;
        imgRes = b.imgRes;
        if (b.enableAndroidP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity instanceof FragmentActivity) {
            showPrompt((FragmentActivity) activity);
        } else {
            listenFingerprint();
        }
    }

    private void showPrompt(FragmentActivity fa) {
        prompt = new BiometricPrompt(fa, ContextCompat.getMainExecutor(fa), new BiometricPrompt.AuthenticationCallback() {
            @Override public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (callback != null) callback.onSucceeded28(result);
            }
            @Override public void onAuthenticationFailed() {
                if (callback != null) callback.onFailed();
            }
            @Override public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (callback == null) return;
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED
                        || errorCode == BiometricPrompt.ERROR_CANCELED) callback.onCancel();
                else callback.onError(errString);
            }
        });
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title == null ? "" : title)
                .setNegativeButtonText(cancelText == null ? activity.getString(android.R.string.cancel) : cancelText)
                .build();
        prompt.authenticate(info);
    }

    private void listenFingerprint() {
        FingerprintManagerCompat fm = FingerprintManagerCompat.from(activity);
        if (!fm.isHardwareDetected() || !fm.hasEnrolledFingerprints()) {
            if (callback != null) callback.onError(failContent == null ? "" : failContent);
            return;
        }
        cancellationSignal = new CancellationSignal();
        fm.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                if (callback != null) callback.onSucceeded23(result);
            }
            @Override public void onAuthenticationFailed() {
                if (callback != null) callback.onFailed();
            }
            @Override public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (callback != null) callback.onError(errString);
            }
        }, null);
    }

    /** Stops listening while the screen is paused. */
    public void onActivityPause() { cancel(); }

    /** Stops listening for good. */
    public void onActivityDestroy() { cancel(); }

    private void cancel() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) cancellationSignal.cancel();
        if (prompt != null) prompt.cancelAuthentication();
    }

    /** Settings of the prompt; build() shows it. */
    public static class Builder {
        private final Activity activity;
        private FingerprintCallback callback;
        private boolean enableAndroidP;
        private String title, cancelText, failTitle, failContent;
        private int imgRes;

        public Builder(Activity activity) { this.activity = activity; }

        public Builder enableAndroidP(boolean enable) { enableAndroidP = enable; return this; }
        public Builder setCallback1(FingerprintCallback cb) { callback = cb; return this; }
        public Builder title(String t) { title = t; return this; }
        public Builder cancelText(String t) { cancelText = t; return this; }
        public Builder setImgRes1(int res) { imgRes = res; return this; }
        public Builder failTitle(String t) { failTitle = t; return this; }
        public Builder failContent(String t) { failContent = t; return this; }

        public BiometricPromptManagerEx build() { return new BiometricPromptManagerEx(this); }
    }
}
