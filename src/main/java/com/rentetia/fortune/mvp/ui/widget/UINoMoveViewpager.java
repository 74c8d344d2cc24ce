package com.rentetia.fortune.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the finger cannot swipe: its pages change only through setCurrentItem (the tabs
 * above it), and touches go to the page's own views.
 */
public class UINoMoveViewpager extends ViewPager {
    public UINoMoveViewpager(Context context) {
        super(context);
    }

    public UINoMoveViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
