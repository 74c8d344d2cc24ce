package com.rentetia.fortune.view.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The key board view the search screens place under their list (id keyboard_view). KeyBoardNumber
 * gives it the number keyboard and handles its keys.
 */
public class DIYKeyboardViewEx extends KeyboardView {

    public DIYKeyboardViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DIYKeyboardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
