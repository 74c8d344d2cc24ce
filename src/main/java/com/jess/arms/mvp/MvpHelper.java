/*
 * Static forwarders for the IView default calls. Every method except showToast and hideKeyboard
 * passes its view, and any intent, on to c_2. Several names lead to the same c_2 call, so a page
 * can use whichever name it already calls.
 */
package com.jess.arms.mvp;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The default bodies of the IView calls, for pages that implement them by hand. Like the library's own
 * defaults they do nothing, except that an intent must not be null.
 */
public final class MvpHelper {

    private MvpHelper() {
    }

    /**
     * showLoading, a(view) and onShow all reach the same c_2.a call.
     */
    public static void showLoading(IView view) {
        c_2.a(view);
    }

    /**
     * hideLoading, b(view), onHide and showContent all reach the same c_2.b call.
     */
    public static void hideLoading(IView view) {
        c_2.b(view);
    }

    public static void showMessage(IView view, String message) {
        c_2.showMessage(view, message);
    }

    public static void launchActivity(IView view, Intent intent) {
        c_2.launchActivity(view, intent);
    }

    /**
     * Forwards to the same c_2 call as launchActivity and a(view, intent).
     */
    public static void handleIntent(IView view, Intent intent) {
        c_2.launchActivity(view, intent);
    }

    /**
     * killMyself, killPage, c(view) and onReset all reach the same c_2.c call.
     */
    public static void killMyself(IView view) {
        c_2.c(view);
    }

    public static void killPage(IView view) {
        c_2.c(view);
    }

    public static void a(IView view) {
        c_2.a(view);
    }

    public static void c(IView view) {
        c_2.c(view);
    }

    /** Shows a short message. */
    public static void showToast(Context context, String message) {
        // If the context or the message is null, nothing is shown and Toast is never called.
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void b(IView view) {
        c_2.b(view);
    }

    public static void onShow(IView view) {
        c_2.a(view);
    }

    public static void onHide(IView view) {
        c_2.b(view);
    }

    public static void onReset(IView view) {
        c_2.c(view);
    }

    public static void showContent(IView view) {
        c_2.b(view);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void hideKeyboard(IView view) {
    }

    public static void a(IView view, Intent intent) {
        c_2.launchActivity(view, intent);
    }
}
