// Stand-in for MVPArms (com.jess.arms): obfuscated holder of IView's default method bodies
// (a(v) = showLoading, b(v) = hideLoading, c(v) = killMyself, a(v, msg) = showMessage,
// a(v, intent) = launchActivity). As in the library, the defaults do nothing; launchActivity only
// rejects a null intent.
package com.jess.arms.mvp;

import android.content.Intent;

public final class c_2 {
    private c_2() {
    }

    public static void a(IView view) {
    }

    public static void b(IView view) {
    }

    public static void c(IView view) {
    }

    public static void a(IView view, String message) {
    }

    public static void a(IView view, Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent == null");
        }
    }
}
