package com.jess.arms.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jess.arms.integration.AppManager;

/**
 * Soft keyboard helper: hides it when a touch lands outside the focused text field, and shows or hides it
 * for a view.
 */
public class KeyboardUtils {

    private static final KeyboardUtils INSTANCE = new KeyboardUtils();

    protected KeyboardUtils() {
    }

    public static KeyboardUtils getInstance() {
        return INSTANCE;
    }

    /** Whether the touch is outside the focused EditText v (so the keyboard should go). */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public void hideKeyboard(IBinder token) {
        InputMethodManager im = manager();
        if (token != null && im != null) {
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(View view) {
        InputMethodManager im = manager();
        if (view != null && im != null) {
            view.requestFocus();
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static InputMethodManager manager() {
        Context context = AppManager.getAppManager().getApplication();
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
