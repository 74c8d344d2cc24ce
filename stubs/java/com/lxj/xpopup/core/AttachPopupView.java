// Stand-in for XPopup (not served): a popup shown below its anchor view (above it if there is no room
// below, or when PopupPosition.Top is asked), offset by offsetX/offsetY. Obfuscated field kept: o = the
// popup's own vertical gap to the anchor (px), added to offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

public class AttachPopupView extends BasePopupView {
    protected int o;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupType defaultType() {
        return PopupType.AttachView;
    }

    @Override
    protected void place(ViewGroup decor) {
        final Rect anchor = anchorRect();
        final LayoutParams lp = new LayoutParams(contentWidth(ViewGroup.LayoutParams.WRAP_CONTENT),
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.TOP | Gravity.START);
        contentHolder().setLayoutParams(lp);
        if (anchor == null) {
            lp.gravity = Gravity.CENTER;
            return;
        }
        post(() -> {
            Rect a = anchorRect();
            int h = contentHolder().getHeight();
            int w = contentHolder().getWidth();
            PopupInfo info = getPopupInfo();
            boolean above = info.popupPosition == PopupPosition.Top || (a.bottom + h > getHeight() && a.top - h >= 0);
            lp.topMargin = (above ? a.top - h - info.offsetY - o : a.bottom + info.offsetY + o);
            lp.leftMargin = Math.max(0, Math.min(horizontalStart(a, w) + info.offsetX, getWidth() - w));
            contentHolder().setLayoutParams(lp);
        });
    }

    /** Left edge of the content for an anchor rectangle and content width. */
    protected int horizontalStart(Rect anchor, int contentWidth) {
        if (getPopupInfo().isCenterHorizontal) return anchor.centerX() - contentWidth / 2;
        return anchor.left;
    }
}
