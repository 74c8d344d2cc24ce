/*
 * Takes over leftward drags from its RecyclerView child once that list cannot scroll any further,
 * then moves its own content by scrolling itself. Interception and touch handling share the down
 * position, the last position and the dragging flag. onInterceptTouchEvent records the down point
 * and sets the flag when it takes over; onTouchEvent moves the content by half the finger's travel
 * and never past 0. On release, the scroll position is compared with a 60 dp threshold and the
 * content jumps back to 0. The callback runs only when the finger is lifted, not when the gesture
 * is cancelled.
 */
package com.rentetia.fortune.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a horizontal list. When the list is already at its end and the user keeps dragging it to
 * the left, the content follows the finger; letting go after dragging far enough calls
 * OnStartActivity (the screens open their "more" page there). The content then springs back.
 */
public class DZStickyNavLayouts extends LinearLayout {

    public interface OnStartActivity {
        void onStart();
    }

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnStartActivity mOnStartActivity;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The threshold is 60 dp in pixels. At density 3 it is 180 px of scroll, which needs about
        // 360 px of finger travel at half speed.
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnStartActivity(OnStartActivity onStartActivity) {
        mOnStartActivity = onStartActivity;
    }

    /**
     * Returns the first RecyclerView among the direct children. With none, the list counts as
     * being at its end, so any leftward drag can pull the content.
     */
    private RecyclerView findList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point rather than the last move, so the slop test covers
                // the whole gesture. With a slop of 24 px, the take-over happens once the finger
                // is more than 24 px left of where it touched down.
                float dx = ev.getX() - mDownX;
                RecyclerView list = findList();
                boolean atEnd = list == null || !list.canScrollHorizontally(1);
                if (dx < -mTouchSlop && atEnd) {
                    mDragging = true;
                    // Resetting the last position here makes the content start moving from the
                    // take-over point, so the distance already covered by the slop is not applied
                    // as a jump.
                    mLastX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        // Down events and other moves pass through, so the list keeps handling taps and its own
        // scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when a down event reaches here (no child took it), so the
                // later moves are delivered to this view.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                // Adds half the finger's movement, floored at 0. For example, moving from x 500 to
                // 440 adds 30 px of scroll, and dragging back to the right cannot push the content
                // past its rest position.
                int next = Math.max(0, (int) (getScrollX() + dx / 2));
                scrollTo(next, 0);
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Read before scrollTo(0, 0) resets the scroll position this test depends on.
                boolean trigger = mDragging && getScrollX() >= mTriggerDistance;
                scrollTo(0, 0);
                mDragging = false;
                if (trigger && ev.getActionMasked() == MotionEvent.ACTION_UP && mOnStartActivity != null) {
                    mOnStartActivity.onStart();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
