// Stand-in for MVPArms (com.jess.arms): the holder of IView's default method bodies that R8 wrote out as a
// class of its own (IView$-CC, a name Java source can't spell; c_2 kept). a(v), b(v) and c(v) are the bodies
// of showLoading, hideLoading and killMyself in some order (the pages' code doesn't settle which). As in the
// library, the defaults do nothing; launchActivity only rejects a null intent.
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

    public static void showMessage(IView view, String message) {
    }

    public static void launchActivity(IView view, Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent == null");
        }
    }
}
