// Stand-in for XPopup (not served): a full-width popup that drops down from under its anchor view,
// or opens upwards above an anchor in the lower half of the screen.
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
            if (a.centerY() > decor.getHeight() / 2) {
                // as XPopup does, an anchor in the lower half opens the popup upwards, above it
                lp.gravity = Gravity.BOTTOM;
                lp.bottomMargin = decor.getHeight() - a.top + getPopupInfo().offsetY;
            } else {
                lp.topMargin = a.bottom + getPopupInfo().offsetY;
            }
            contentHolder().setLayoutParams(lp);
        });
    }
}
