// Stand-in for XPopup (not served): a popup at the bottom of the screen, full width. Subclasses reach
// the frame holding their content as bottomPopupContainer (its bottom margin is kept when placed).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;

public class BottomPopupView extends BasePopupView {
    protected ViewGroup bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = (ViewGroup) getPopupContentView();
    }

    @Override
    protected PopupType defaultType() {
        return PopupType.Bottom;
    }

    @Override
    protected void place(ViewGroup decor) {
        LayoutParams params = new LayoutParams(contentWidth(ViewGroup.LayoutParams.MATCH_PARENT),
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = ((MarginLayoutParams) contentHolder().getLayoutParams()).bottomMargin;
        contentHolder().setLayoutParams(params);
    }
}
