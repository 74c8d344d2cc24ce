// Stand-in for XPopup (not served): a full-height panel on the left (default) or right side.
// Obfuscated field kept: p = the drawer's content container (a width the popup sets on it is kept).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    protected FrameLayout p;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
        p = contentHolder();
    }

    @Override
    protected void place(ViewGroup decor) {
        int side = getPopupInfo().popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        ViewGroup.LayoutParams set = p.getLayoutParams();
        int width = set != null && set.width > 0 ? set.width : contentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentHolder().setLayoutParams(new LayoutParams(width,
                contentHeight(ViewGroup.LayoutParams.MATCH_PARENT), side | Gravity.TOP));
    }
}
