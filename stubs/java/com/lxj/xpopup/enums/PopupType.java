// Stand-in for XPopup (not served): how a popup is placed.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
