package com.evvovik.android.stock.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

/**
 * Reading text fields and emptiness checks.
 */
public class EditTextUtils {

    /** The trimmed text of the field, "" for a null field or text. */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /** True for null, an empty string / collection / map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) value);
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    public static boolean isEmptyObject(Object value) {
        return isEmpty(value);
    }
}
