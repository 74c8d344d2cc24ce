// Stand-in for XPopup (not served): options a Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public View atView;
    public View watchView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /**
     * The popups in these stubs ignore autoOpenSoftInput and enableDrag, which XPopup acts on.
     */
    public boolean autoOpenSoftInput;
    public boolean isRequestFocus = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss;
    public boolean isCenterHorizontal;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
