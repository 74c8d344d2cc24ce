package com.jess.arms.mvp;

import android.content.Intent;

/**
 * The default bodies of the IView calls, for pages that implement them by hand. Like the library's own
 * defaults they do nothing, except that an intent must not be null.
 */
public final class MvpHelper {

    private MvpHelper() {
    }

    public static void showLoading(IView view) {
        c_2.a(view);
    }

    public static void hideLoading(IView view) {
        c_2.b(view);
    }

    public static void showMessage(IView view, String message) {
        c_2.a(view, message);
    }

    public static void launchActivity(IView view, Intent intent) {
        c_2.a(view, intent);
    }

    public static void handleIntent(IView view, Intent intent) {
        c_2.a(view, intent);
    }

    public static void killMyself(IView view) {
        c_2.c(view);
    }

    public static void killPage(IView view) {
        c_2.c(view);
    }

    public static void a(IView view) {
        c_2.a(view);
    }
}
