/*
 * Adjusts the AppBarLayout coordinator behavior so that a fling or other non-touch nested scroll
 * does not fight a new touch. onNestedPreScroll records that a non-touch scroll is running. The
 * next onInterceptTouchEvent turns that record into scrollBlocked, which makes the nested
 * pre-scroll and scroll callbacks skip the default handling until onStopNestedScroll clears both
 * flags. Every new nested scroll first stops any fling the base class still has running, reaching
 * its private runnable and scroller by reflection. setTouchDisabled lets callers make onTouchEvent
 * refuse touches on the bar itself.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/*
 * 用于协调布局中，使AppBarLayout的滚动行为和嵌套滚动控件不冲突
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Same value as ViewCompat.TYPE_NON_TOUCH, the scroll type that fling-driven nested scrolls
     * pass in.
     */
    private static final int TYPE_NON_TOUCH = 1;
    /**
     * Set only in onInterceptTouchEvent and cleared in onStopNestedScroll; while it is true the
     * bar ignores nested scroll deltas.
     */
    private boolean scrollBlocked;
    private boolean touchDisabled;
    private boolean nonTouchScrolling;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Returning false leaves the touch unconsumed by the bar; onInterceptTouchEvent does not
        // read this flag.
        if (touchDisabled) {
            return false;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    /**
     * 设置是否拦截滚动事件
     * @param disabled true: 拦截, 不能滚动; false: 不拦截, 可以滚动
     */
    public void setTouchDisabled(boolean disabled) {
        touchDisabled = disabled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // This only sets the flag; only onStopNestedScroll clears it.
        if (type == TYPE_NON_TOUCH) {
            nonTouchScrolling = true;
        }
        if (!scrollBlocked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!scrollBlocked) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Stopping the base class's fling first keeps its animation from moving the bar while the
        // new scroll is driving it.
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        nonTouchScrolling = false;
        scrollBlocked = false;
    }

    private Field getScrollerField() throws NoSuchFieldException {
        Field f;
        try {
            // First tries the "m"-prefixed field two classes up, then the plain name three classes
            // up. If both are missing, NoSuchFieldException reaches stopFling, which prints it and
            // leaves any fling running.
            f = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            f = AppBarLayoutBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
        return f;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        scrollBlocked = false;
        // Example: a fling reported type 1 to onNestedPreScroll, so a touch that lands before the
        // fling ends sets scrollBlocked, and the bar takes no scroll deltas until
        // onStopNestedScroll.
        if (nonTouchScrolling) {
            scrollBlocked = true;
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Field getFlingRunnableField() throws NoSuchFieldException {
        Field f;
        try {
            f = getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            f = AppBarLayoutBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
        return f;
    }

    public void stopFling(AppBarLayout child) {
        try {
            Field f1 = getFlingRunnableField();
            Field f2 = getScrollerField();

            f1.setAccessible(true);
            f2.setAccessible(true);

            Runnable flingRunnable = (Runnable)f1.get(this);
            OverScroller overScroller = (OverScroller)f2.get(this);

            // Removing the posted runnable stops further fling steps, and nulling the field tells
            // the base class that no fling is in progress.
            if (flingRunnable != null) {
                child.removeCallbacks(flingRunnable);
                f1.set(this, null);
            }

            // Halts the scroller only if it is still animating.
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
