// Stand-in for XPopup (com.lxj:xpopup, not served): which side a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
