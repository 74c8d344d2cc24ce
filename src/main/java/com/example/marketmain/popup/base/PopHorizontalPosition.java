/*
 * Defines five int codes, 0 to 4, for placing a popup horizontally against an anchor view;
 * source-only retention means the annotation leaves no trace at runtime, where the values are
 * plain ints.
 */
package com.example.marketmain.popup.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 水平方向的位置属性
 * 1.CENTER：该Popup的中间点与anchorView的中间点位置重合
 * 2.LEFT：该pop显示在anchorView的左侧，而且水平一线对齐
 * 3.RIGHT：该pop显示在anchorView的右侧，而且水平一线对齐
 * 4.ALIGN_LEFT：pop的左侧与anchorView的左侧对齐，会覆盖到anchorView上
 * 5.ALIGN_RIGHT：pop的右侧与anchorView的右侧对齐，会覆盖到anchorView上
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PopHorizontalPosition {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
    int ALIGN_LEFT = 3;
    int ALIGN_RIGHT = 4;
}
