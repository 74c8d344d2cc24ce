/*
 * NestedScrollView that takes over a touch stream only for mostly vertical drags, so children can
 * keep horizontal gestures. It tracks one pointer and that pointer's start point through DOWN,
 * POINTER_DOWN and POINTER_UP. On MOVE it compares the total travel from that start point with the
 * system touch slop before asking NestedScrollView as well. It also forwards each scroll offset
 * change to one optional OnScrollListener.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

public class VerticalNestedScrollView extends NestedScrollView {

    /**
     * Starting pointer id; no real pointer has it, so findPointerIndex gives a negative index and
     * a MOVE before any DOWN is never intercepted.
     */
    private static final int INVALID_POINTER = -1;
    private int mScrollPointerId = INVALID_POINTER;
    /**
     * Minimum travel in pixels before a drag counts, scaled for the display by ViewConfiguration.
     */
    private int mTouchSlop;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private OnScrollListener onScrollListener;

    public VerticalNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int action = MotionEventCompat.getActionMasked(ev);
        int actionIndex = MotionEventCompat.getActionIndex(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative
                // coordinates, e.g. 10.6 becomes 11.
                mInitialTouchX = (int) (ev.getX() + 0.5f);
                mInitialTouchY = (int) (ev.getY() + 0.5f);
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer, and its touch point becomes the new
                // start point for measuring travel.
                mScrollPointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the tracked pointer lifts, tracking passes to a remaining pointer.
                if (MotionEventCompat.getPointerId(ev, actionIndex) == mScrollPointerId) {
                    // Picks index 1 when the pointer at index 0 lifted, otherwise index 0.
                    int newIndex = actionIndex == 0 ? 1 : 0;
                    mScrollPointerId = MotionEventCompat.getPointerId(ev, newIndex);
                    mInitialTouchX = (int) (MotionEventCompat.getX(ev, newIndex) + 0.5f);
                    mInitialTouchY = (int) (MotionEventCompat.getY(ev, newIndex) + 0.5f);
                }
                intercepted = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerIndex = MotionEventCompat.findPointerIndex(ev, mScrollPointerId);
                // The tracked pointer is not in this event, so the move is not taken and
                // NestedScrollView is not consulted.
                if (activePointerIndex < 0) {
                    intercepted = false;
                } else {
                    int x = (int) (MotionEventCompat.getX(ev, activePointerIndex) + 0.5F);
                    int y = (int) (MotionEventCompat.getY(ev, activePointerIndex) + 0.5f);
                    // Offsets are measured from the start point, not the previous move, so small
                    // steps add up until they pass the slop.
                    int dx = x - mInitialTouchX;
                    int dy = y - mInitialTouchY;
                    // Only intercept mostly vertical drags beyond the touch slop
                    intercepted = Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx);
                    // When the direction test fails, the short-circuit skips NestedScrollView's
                    // own handling of this move. With a slop of 8, dx 20 and dy 10 leave the event
                    // to the child, while dx 5 and dy 12 let NestedScrollView decide.
                    intercepted = intercepted && super.onInterceptTouchEvent(ev);
                }
                break;
            default:
                // UP, CANCEL and other actions go to NestedScrollView unchanged.
                intercepted = super.onInterceptTouchEvent(ev);
                break;
        }
        return intercepted;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is told only after NestedScrollView has handled the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.onScrollListener != null) {
            onScrollListener.onScrollChange(VerticalNestedScrollView.this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        // Only one listener is kept; a later call replaces it and null removes it.
        this.onScrollListener = onScrollListener;
    }

}
