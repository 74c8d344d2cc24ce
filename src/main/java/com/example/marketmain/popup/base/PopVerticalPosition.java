/*
 * Defines five int codes, 0 to 4, for placing a popup vertically against an anchor view;
 * source-only retention means the annotation leaves no trace at runtime, where the values are
 * plain ints.
 */
package com.example.marketmain.popup.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 垂直方向对齐的位置属性：
 * 1.CENTER：该Popup的中间点与anchorView的中间点位置重合
 * 2.ABOVE：该pop显示在anchorView的上面，而且水平一线对齐
 * 3.BELOW：该pop显示在anchorView的下面，而且水平一线对齐
 * 4.ALIGN_TOP：pop的顶部与anchorView的顶部对齐，会覆盖到anchorView上
 * 5.ALIGN_BOTTOM：pop的底部与anchorView的底部对齐，会覆盖到anchorView上
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PopVerticalPosition {
    int CENTER = 0;
    int ABOVE = 1;
    int BELOW = 2;
    int ALIGN_TOP = 3;
    int ALIGN_BOTTOM = 4;
}
