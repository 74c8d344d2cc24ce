/*
 * A HorizontalScrollView that copies its scroll offset onto another view, so the two scroll
 * together.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class DiyHorizontalScrollView extends HorizontalScrollView{
    public DiyHorizontalScrollView(Context context) {
        super(context);
    }

    public DiyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int i, int i1, int i2, int i3) {
        super.onScrollChanged(i, i1, i2, i3);
        if (scrollTarget != null) {
            scrollTarget.scrollTo(i,i1);
        }
    }

    private View scrollTarget;
    /**
     * Only one target is kept until replaced; null stops the mirroring.
     */
    public void setScrollView(View view) {
        scrollTarget = view;
    }
}
