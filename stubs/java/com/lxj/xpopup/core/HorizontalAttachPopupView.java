// Stand-in for XPopup (not served): an attach popup placed beside its anchor (right of it if it fits,
// else left), vertically centred on it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup decor) {
        final LayoutParams lp = new LayoutParams(contentWidth(ViewGroup.LayoutParams.WRAP_CONTENT),
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.TOP | Gravity.START);
        contentHolder().setLayoutParams(lp);
        if (anchorRect() == null) {
            lp.gravity = Gravity.CENTER;
            return;
        }
        post(() -> {
            Rect a = anchorRect();
            int w = contentHolder().getWidth();
            int h = contentHolder().getHeight();
            PopupInfo info = getPopupInfo();
            boolean right = a.right + w + info.offsetX <= getWidth();
            lp.leftMargin = right ? a.right + info.offsetX : Math.max(0, a.left - w - info.offsetX);
            lp.topMargin = Math.max(0, a.centerY() - h / 2 + info.offsetY);
            contentHolder().setLayoutParams(lp);
        });
    }
}
