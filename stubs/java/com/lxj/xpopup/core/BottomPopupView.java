// Stand-in for XPopup (not served): a popup at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupType defaultType() {
        return PopupType.Bottom;
    }

    @Override
    protected void place(ViewGroup decor) {
        contentHolder().setLayoutParams(new LayoutParams(contentWidth(ViewGroup.LayoutParams.MATCH_PARENT),
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
