// Stand-in for XPopup (not served): a full-width popup that drops down from under its anchor view,
// or rises above it when the anchor sits in the lower half of the window, as XPopup's does.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup decor) {
        final LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.TOP);
        contentHolder().setLayoutParams(lp);
        post(() -> {
            Rect a = anchorRect();
            if (a == null) return;
            if (a.centerY() > getHeight() / 2) {
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = getHeight() - a.top + getPopupInfo().offsetY;
            } else {
                lp.topMargin = a.bottom + getPopupInfo().offsetY;
            }
            contentHolder().setLayoutParams(lp);
        });
    }
}
