/*
 * Binds a number keyboard layout to the activity's keyboard_view and acts as its key listener for
 * one EditText. The constructor looks the view up once; if the layout has no such view, showing
 * and hiding do nothing and isShowing reports false. showKeyboard stops the field from raising the
 * system keyboard and hides one that is already up before revealing the custom view; the ABC key
 * reverses both steps. Key codes other than the special ones are turned into characters and
 * inserted at the cursor.
 */
package com.rentetia.fortune.view.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rentetia.fortune.R;

/**
 * Number keyboard for stock code search: shown in the screen's keyboard_view instead of the
 * system keyboard when the search field is touched. Digit and prefix keys write into the field at
 * the cursor; the delete key removes the character before it; the hide key closes the keyboard;
 * the ABC key closes it and opens the system keyboard for letters.
 */
public class KeyBoardNumber implements KeyboardView.OnKeyboardActionListener {
    /** key code of the ABC key (system keyboard) in keyboard_number.xml */
    public static final int KEYCODE_ABC = -10;

    private final Activity mActivity;
    private final EditText mEditText;
    private final KeyboardView mKeyboardView;

    /**
     * The context is only used to inflate the keyboard XML; the activity serves the view lookup
     * and the input method service.
     */
    public KeyBoardNumber(Activity activity, Context context, EditText editText) {
        mActivity = activity;
        mEditText = editText;
        mKeyboardView = activity.findViewById(R.id.keyboard_view);
        if (mKeyboardView != null) {
            mKeyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_number));
            mKeyboardView.setEnabled(true);
            // Key preview popups are off, so pressing a key shows no enlarged bubble above it.
            mKeyboardView.setPreviewEnabled(false);
            mKeyboardView.setOnKeyboardActionListener(this);
        }
    }

    public void showKeyboard() {
        if (mKeyboardView == null) {
            return;
        }
        // With this set to false, focusing the field no longer raises the system keyboard, which
        // would otherwise open over the custom one.
        mEditText.setShowSoftInputOnFocus(false);
        hideSystemKeyboard();
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return mKeyboardView != null && mKeyboardView.getVisibility() == View.VISIBLE;
    }

    private void hideSystemKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void insert(CharSequence text) {
        Editable editable = mEditText.getText();
        // getSelectionStart is -1 when the field has no cursor, and inserting at -1 would throw,
        // so it is clamped to the front of the text.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        // This inserts rather than replaces: any selected text stays and the new text goes before
        // it.
        editable.insert(start, text);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = mEditText.getText();
        int start = mEditText.getSelectionStart();
        // Delete removes the one character before the cursor; at position 0, or with no cursor
        // (-1), it does nothing.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable != null && start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_DONE) {
            // Both the cancel code and the done code only hide the custom keyboard; the text in
            // the field is kept.
            hideKeyboard();
        } else if (primaryCode == KEYCODE_ABC) {
            hideKeyboard();
            // The system keyboard is re-enabled before focus is requested. showSoftInput then
            // opens it explicitly, because the field may already have focus, in which case
            // requestFocus alone would not raise it.
            mEditText.setShowSoftInputOnFocus(true);
            mEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            // Any other code is cast to a char and inserted, so a key with code 48 inserts '0'.
            insert(Character.toString((char) primaryCode));
        }
    }

    @Override
    public void onText(CharSequence text) {
        // Keys that output a string rather than a single code arrive here, and the whole string is
        // inserted at the cursor.
        insert(text);
    }

    /**
     * The remaining callbacks are required by the interface; presses, releases and swipes have no
     * effect.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
