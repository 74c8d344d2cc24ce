package com.evvovik.android.stock.style.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding the given content view, shown below the anchor view as wide as the anchor.
 * Tapping outside closes it.
 */
public class PopupDialog extends PopupWindow {

    private final View anchor;

    public PopupDialog(Context context, View contentView, View anchor) {
        super(contentView, anchor != null && anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the popup below the anchor (again after a dismiss). */
    public void show() {
        if (isShowing() || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (anchor.getWidth() > 0) {
            setWidth(anchor.getWidth());
        }
        showAsDropDown(anchor);
    }
}
