package com.evvovik.android.stock.util;

import android.widget.TextView;

/**
 * Reading the text of a view.
 */
public class TextViewUtil {

    public static String getText(TextView view) {
        return EditTextUtils.getText(view);
    }
}
