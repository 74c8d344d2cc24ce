/*
 * Smooth scroller that brings the target item to the start edge on both axes.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 *  RecycleView 滚动到顶部
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // -1 is the value of SNAP_TO_START, so vertical scrolls also stop with the item at the
        // top.
        return -1;
    }
}
