// Stand-in for MVPArms (com.jess.arms) IView: what a presenter may ask of its page. The obfuscated names
// a() / b() / c() / a(String) / a(Intent) are the same calls under the names the pages override.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    default void showLoading() {
        c_2.a(this);
    }

    default void hideLoading() {
        c_2.b(this);
    }

    default void showMessage(String message) {
        c_2.showMessage(this, message);
    }

    default void launchActivity(Intent intent) {
        c_2.launchActivity(this, intent);
    }

    default void killMyself() {
        c_2.c(this);
    }

    default void a() {
        c_2.a(this);
    }

    default void b() {
        c_2.b(this);
    }

    default void c() {
        c_2.c(this);
    }

    default void a(String message) {
        c_2.showMessage(this, message);
    }

    default void a(Intent intent) {
        c_2.launchActivity(this, intent);
    }
}
