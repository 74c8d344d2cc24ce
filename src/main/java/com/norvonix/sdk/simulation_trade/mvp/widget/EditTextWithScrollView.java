/*
 * An EditText that shares vertical scrolling with a scrolling parent. While its own text can
 * scroll, touches ask the parent not to intercept. When the text scroll reaches the top or bottom,
 * it releases the parent and turns the rest of the gesture into ACTION_CANCEL, so the parent can
 * take over. canScroll is recomputed after every measure, and scrollAtEdge is cleared at each new
 * ACTION_DOWN.
 */
package com.norvonix.sdk.simulation_trade.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

    /**
     * Set when the vertical scroll lands exactly on 0 or on scrollRange, and cleared only by the
     * next ACTION_DOWN.
     */
    private boolean scrollAtEdge = false;
    /**
     * How far the text can scroll: the text layout height minus the visible content height.
     * Example: layout 800, view 300, compound paddings 20 and 20 gives 800 - 260 = 540.
     */
    private int scrollRange;
    private boolean canScroll;

    public EditTextWithScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    private boolean isContentScrollable() {

        int offsetY = getScrollY();
        // A zero or negative range (text fits) gives false. For a range of 2 or more, any scroll
        // offset satisfies the check, so the result is true.
        scrollRange = getLayout().getHeight() - (getHeight()  - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }

        return (offsetY > 0 || offsetY < scrollRange-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            scrollAtEdge = false;
        }

        if (scrollAtEdge) {
            // Every later event of the gesture reaches the EditText as a cancel, which ends its
            // own scrolling and selection handling.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        canScroll = isContentScrollable();
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

        // This also triggers when the text scrolls back to 0, so both ends release the parent.
        if (vert == scrollRange || vert == 0 ) {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrollAtEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // super runs first so the text's own scrolling and cursor handling see the event before
        // interception is decided.
        final boolean handled = super.onTouchEvent(event);

        if (canScroll) {
            if (!scrollAtEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
}
