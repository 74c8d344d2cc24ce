// Stand-in for XPopup (not served): a full-height panel on the left (default) or right side.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup decor) {
        int side = getPopupInfo().popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        contentHolder().setLayoutParams(new LayoutParams(contentWidth(ViewGroup.LayoutParams.WRAP_CONTENT),
                contentHeight(ViewGroup.LayoutParams.MATCH_PARENT), side | Gravity.TOP));
    }
}
