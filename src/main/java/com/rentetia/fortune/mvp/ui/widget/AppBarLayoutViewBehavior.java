/*
 * Handles flings in the same way as AppBarLayoutBehavior, and also keeps the RecyclerView with id
 * rv_more_pen out of the bar's scrolling. isMoreListView recognises that list when it passes
 * through layoutDependsOn or onStartNestedScroll, stores the first instance and sets
 * moreListFound. Nested scrolls started by that list are refused, and onInterceptTouchEvent
 * declines down and move events that land inside its on-screen bounds, so the list scrolls on its
 * own without moving the bar. Other nested scrolls stop any running fling by reflection, and they
 * are skipped while scrollBlocked is set, from an intercept during a non-touch scroll until
 * onStopNestedScroll.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rentetia.fortune.R;

import java.lang.reflect.Field;

/*
 * 用于协调布局中，使AppBarLayout的滚动行为和嵌套滚动控件不冲突，并忽略rv_more_pen列表上的触摸
 */
public class AppBarLayoutViewBehavior extends AppBarLayout.Behavior {
    private static final int TYPE_NON_TOUCH = 1;
    private boolean scrollBlocked;
    private boolean nonTouchScrolling;
    /**
     * The first rv_more_pen list seen; it is never replaced afterwards.
     */
    private View moreListView;
    /**
     * Set by isMoreListView on a match and cleared whenever layoutDependsOn is asked about any
     * other view, so the touch test in onInterceptTouchEvent runs only while this flag is still
     * true.
     */
    private boolean moreListFound;

    public AppBarLayoutViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Field getScrollerField() throws NoSuchFieldException {
        Field f;
        try {
            // Same two-step lookup as in AppBarLayoutBehavior: the "m"-prefixed name two classes
            // up, then the plain name three classes up.
            f = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            f = AppBarLayoutViewBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
        return f;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {

        // Returning false keeps the bar's layout from depending on the list, while the check
        // itself records the list for the touch tests.
        if (isMoreListView(dependency)) {
            return false;
        }

        moreListFound = false;
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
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
        // Refusing here keeps the list's nested scroll events away from this behavior, and no
        // fling is stopped for it.
        if (isMoreListView(target)) {
            return false;
        }

        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        nonTouchScrolling = false;
        scrollBlocked = false;
    }

    private boolean isMoreListView(View view) {
        // A view matches only when it is a RecyclerView and also has the rv_more_pen id.
        if (view instanceof RecyclerView && view.getId() == R.id.rv_more_pen) {
            if (moreListView == null) {
                moreListView = view;
            }

            moreListFound = true;
            return true;
        }

        return false;
    }

    /**
     * Example: a view at screen position (0, 300) that is 1080x600 gives Rect(0, 300, 1080, 900).
     * A touch at y 899.7 truncates to 899 and is inside; y 900 is outside.
     */
    private boolean isTouchInside(View view, MotionEvent event) {

        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        int[] location = {0, 0};
        view.getLocationOnScreen(location);

        // viewX ,viewY 即分别控件 左顶点对应的 x、y 值
        int viewX = location[0];
        int viewY = location[1];

        // viewRightX 和 viewBottomY 相当于加上控件宽高之后的坐标
        int viewRightX = viewX + view.getWidth();
        int viewBottomY = viewY + view.getHeight();

        // Raw coordinates are relative to the screen, the same frame that getLocationOnScreen
        // uses, so the two sides of the test compare directly.
        float eventX = event.getRawX();
        float eventY = event.getRawY();

        // 此句代码是为了通过方法，判断点击位置是不是在控件内部
        return new Rect(viewX, viewY, viewRightX, viewBottomY).contains((int) eventX, (int) eventY);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {
        scrollBlocked = false;
        if (nonTouchScrolling) {
            scrollBlocked = true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Declining a down inside the list leaves the gesture to the list instead of the
                // bar's drag handling.
                if (moreListView != null && moreListFound && isTouchInside(moreListView, ev)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (moreListView != null && moreListFound && isTouchInside(moreListView, ev)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Returns false for ACTION_UP without asking the base class.
                return false;
            default:
                break;

        }

        // Other actions, and downs or moves outside the list, go to the base class, which may
        // begin dragging the bar.
        return super.onInterceptTouchEvent(coordinatorLayout, child, ev);
    }

    private Field getFlingRunnableField() throws NoSuchFieldException {
        Field f;
        try {
            f = getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            f = AppBarLayoutViewBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
        return f;
    }

    /**
     * Same reflective fling stop as in AppBarLayoutBehavior: the posted runnable is removed and
     * its field nulled, the scroller is aborted if it is still running, and lookup failures are
     * only printed.
     */
    private void stopFling(AppBarLayout child) {
        try {
            Field f1 = getFlingRunnableField();
            Field f2 = getScrollerField();

            f1.setAccessible(true);
            f2.setAccessible(true);

            Runnable flingRunnable = (Runnable)f1.get(this);
            OverScroller overScroller = (OverScroller)f2.get(this);


            if (flingRunnable != null) {
                child.removeCallbacks(flingRunnable);
                f1.set(this, null);
            }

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
