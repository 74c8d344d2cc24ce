package com.rentetia.fortune.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Horizontal list holder with "drag past the end to see more": when the list inside (its first child)
 * cannot scroll further right and the finger is dragged left by at least the trigger distance (60dp),
 * releasing calls the OnStartActivity listener, which the pages use to open their "more" screen.
 */
public class DZStickyNavLayouts extends LinearLayout {

    public interface OnStartActivity {
        void onStart();
    }

    private OnStartActivity mOnStartActivity;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnStartActivity(OnStartActivity onStartActivity) {
        mOnStartActivity = onStartActivity;
    }

    private boolean listAtEnd() {
        View list = getChildCount() > 0 ? getChildAt(0) : null;
        return list == null || !list.canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (-dx > mTouchSlop && Math.abs(dx) > Math.abs(dy) && listAtEnd()) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && -(ev.getX() - mDownX) > mTouchSlop && listAtEnd()) mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging && mDownX - ev.getX() >= mTriggerDistance && mOnStartActivity != null) {
                    mOnStartActivity.onStart();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
