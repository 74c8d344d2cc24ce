// Stand-in for XPopup (not served): popup lifecycle callbacks, under the obfuscated method names the
// Java callers implement: a = created, b = back pressed (true = handled), c = before show, d = shown,
// e = before dismiss; onDismiss = dismissed. The Kotlin callers implement the same events under the
// 2.x names taking the popup (onCreated, onBackPressed, beforeShow, onShow, beforeDismiss,
// onDismiss(popup)); BasePopupView calls both forms, every one defaults to doing nothing.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void a() {}

    default boolean b() { return false; }

    default void c() {}

    default void d() {}

    default void e() {}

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
