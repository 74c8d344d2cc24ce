// Stand-in for MVPArms (com.jess.arms): the holder of IView's default method bodies that R8 wrote out as a
// class of its own (IView$-CC, a name Java source can't spell; c_2 kept). As in the library, the defaults
// do nothing; launchActivity only rejects a null intent.
package com.jess.arms.mvp;

import android.content.Intent;

public final class c_2 {
    private c_2() {
    }

    public static void showLoading(IView view) {
    }

    public static void hideLoading(IView view) {
    }

    public static void killMyself(IView view) {
    }

    public static void showMessage(IView view, String message) {
    }

    public static void launchActivity(IView view, Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent == null");
        }
    }
}
