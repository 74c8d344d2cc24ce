package com.example.marketmain.widget.circleIndicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of small dots under a pager: one dot a page, the current page's dot opaque, the others
 * faded.
 */
public class BaseCircleIndicator extends LinearLayout {

    private int mLastPosition = -1;

    public BaseCircleIndicator(Context context) {
        this(context, null);
    }

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Builds count dots and marks currentPosition as selected. */
    public void createIndicators(int count, int currentPosition) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
            dot.setAlpha(0.4f);
        }
        mLastPosition = -1;
        animatePageSelected(currentPosition);
    }

    /** Moves the selection to position; positions without a dot only clear the old one. */
    public void animatePageSelected(int position) {
        if (mLastPosition >= 0 && mLastPosition < getChildCount()) {
            getChildAt(mLastPosition).setAlpha(0.4f);
        }
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setAlpha(1f);
        }
        mLastPosition = position;
    }
}
