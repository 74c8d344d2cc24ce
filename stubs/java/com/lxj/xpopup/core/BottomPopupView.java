// Stand-in for XPopup (not served): a popup at the bottom of the screen, full width, raised by its bottom
// margin (setMarginBottom). Subclasses reach the frame holding their content as bottomPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupType;

public class BottomPopupView extends BasePopupView {
    private int marginBottom;
    protected ViewGroup bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = (ViewGroup) getPopupContentView();
    }

    /** Space (px) left between the popup and the bottom of the screen. */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    @Override
    protected PopupType defaultType() {
        return PopupType.Bottom;
    }

    @Override
    protected void place(ViewGroup decor) {
        LayoutParams lp = new LayoutParams(contentWidth(ViewGroup.LayoutParams.MATCH_PARENT),
                contentHeight(ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = marginBottom > 0 ? marginBottom : ((MarginLayoutParams) contentHolder().getLayoutParams()).bottomMargin;
        contentHolder().setLayoutParams(lp);
    }
}
