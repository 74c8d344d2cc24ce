// Stand-in for XPopup (not served): popup lifecycle callbacks. The Java callers implement the forms
// without arguments: onCreated, onBackPressed (true = handled), beforeShow, onShow, beforeDismiss,
// onDismiss. The Kotlin callers implement the same events under the
// 2.x names taking the popup (onCreated, onBackPressed, beforeShow, onShow, beforeDismiss,
// onDismiss(popup)); BasePopupView calls both forms, every one defaults to doing nothing.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void onCreated() {}

    default boolean onBackPressed() { return false; }

    default void beforeShow() {}

    default void onShow() {}

    default void beforeDismiss() {}

    default void onDismiss() {}

    default void onCreated(BasePopupView popupView) {}

    default void beforeShow(BasePopupView popupView) {}

    default void onShow(BasePopupView popupView) {}

    default void beforeDismiss(BasePopupView popupView) {}

    default void onDismiss(BasePopupView popupView) {}

    default boolean onBackPressed(BasePopupView popupView) { return false; }

    default void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {}

    default void onClickOutside(BasePopupView popupView) {}

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {}
}
