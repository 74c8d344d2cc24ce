/*
 * A HorizontalScrollView that reports each scroll change, with the new and old offsets, to one
 * optional listener after the base class has handled it. dispatchTouchEvent only forwards to the
 * base class.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The listener runs after super, so it sees the updated scroll state; l and oldl are
     * horizontal offsets, t and oldt vertical.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onCustomScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnCustomScrollChangeListener {
        /**
         * The view itself is passed in, so one listener can serve several scroll views.
         */
        void onCustomScrollChanged(CustomHorizontalScrollView customScrollView, int l, int t, int oldl, int oldt);
    }

    private OnCustomScrollChangeListener scrollListener;

    /**
     * Only one listener is kept; passing null stops the callbacks.
     */
    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
