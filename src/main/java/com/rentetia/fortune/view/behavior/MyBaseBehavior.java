/*
 * Wraps the material app bar behaviour with a lock flag and a stop callback. While the flag is
 * set, the three entry points that can start a bar movement (nested scroll start, touch
 * interception and direct touch) all refuse, so neither a drag on the bar nor a scroll of the
 * content below moves it. With the flag clear, each of them defers to the parent behaviour. The
 * stop callback runs after the parent has handled the end of a nested scroll.
 */
package com.rentetia.fortune.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour of the home news page. setNoScroll(true) locks the bar where it is (no drag,
 * no nested scroll); the listener is told each time a nested scroll of the bar ends.
 */
public class MyBaseBehavior extends AppBarLayout.Behavior {

    public interface OnStopScrollListener {
        void onStopScroll();
    }

    private boolean noScroll;
    private OnStopScrollListener listener;

    public MyBaseBehavior() {
        super();
    }

    public MyBaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setListener(OnStopScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning false keeps the bar out of this nested scroll, so the content scrolls on its
        // own and the bar gets none of the later scroll calls for it.
        if (noScroll) return false;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        // Not intercepting lets touches on the bar reach its children instead of starting a drag
        // of the bar.
        if (noScroll) return false;
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        if (noScroll) return false;
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, View target, int type) {
        // The parent runs its own stop handling first, and only then is the listener told; a
        // nested scroll ends once per type, so a touch followed by a fling can call the listener
        // twice.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        if (listener != null) listener.onStopScroll();
    }
}
