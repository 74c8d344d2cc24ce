// Stand-in for a package of unknown origin (no published library matches it). Written from the callers in
// this repo: the results of a fingerprint / biometric prompt.
package com.xiaoguang.widget.biometric;

import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/** Success on the old (23) or new (28) path, a failed try, an error, or cancel. */
public interface FingerprintCallback {
    void onSucceeded23(FingerprintManagerCompat.AuthenticationResult result);
    void onSucceeded28(BiometricPrompt.AuthenticationResult result);
    void onFailed();
    void onError(CharSequence errMessage);
    void onCancel();
}
