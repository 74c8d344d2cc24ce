/*
 * Derives the page count and the current page from the RecyclerView's horizontal scroll range,
 * offset and width rather than from item positions. attachToRecyclerView moves the scroll listener
 * to the new list and posts the first build, so sizes are measured before pages are counted. After
 * that, scrolling only moves the selection, while adapter inserts, removals and full changes post
 * a rebuild.
 */
package com.example.marketmain.widget.circleIndicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Dots for a horizontally paged RecyclerView (a snap helper moves it one page at a time): one dot
 * a page, where a page is the list's visible width, so a snap helper that pages several cards at
 * once still gets one dot per page. Register {@link #getAdapterDataObserver()} on the adapter so
 * the dots follow data changes.
 */
public class CircleIndicator4 extends BaseCircleIndicator {

    private RecyclerView mRecyclerView;
    private SnapHelper mSnapHelper;

    public CircleIndicator4(Context context) {
        super(context);
    }

    public CircleIndicator4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView, @NonNull SnapHelper snapHelper) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        mSnapHelper = snapHelper;
        mRecyclerView.removeOnScrollListener(mScrollListener);
        mRecyclerView.addOnScrollListener(mScrollListener);
        // Posting waits for a layout pass; before it the width is 0 and no dots would be made.
        mRecyclerView.post(this::createIndicators);
    }

    private int getPageCount() {
        int width = mRecyclerView.getWidth();
        if (width <= 0) {
            return 0;
        }
        int range = mRecyclerView.computeHorizontalScrollRange();
        // Ceiling division, e.g. a range of 2500 px over a width of 1000 px gives 3 pages.
        return (range + width - 1) / width;
    }

    private int getCurrentPage() {
        int width = mRecyclerView.getWidth();
        if (width <= 0) {
            return 0;
        }
        int offset = mRecyclerView.computeHorizontalScrollOffset();
        // At the scroll end the last page is selected even when the final page is narrower than
        // the list. For example, range 2200 and width 1000 give 3 pages but a maximum offset of
        // 1200, which the rounding below would turn into page 1.
        if (offset >= mRecyclerView.computeHorizontalScrollRange() - mRecyclerView.computeHorizontalScrollExtent()) {
            return Math.max(getPageCount() - 1, 0);
        }
        // Rounds to the nearest page, e.g. offset 1600 at width 1000 gives page 2.
        return (offset + width / 2) / width;
    }

    private void createIndicators() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        createIndicators(getPageCount(), getCurrentPage());
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            animatePageSelected(getCurrentPage());
        }
    };

    private final RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Ignored until a list is attached, since there is nothing to measure.
            if (mRecyclerView != null) {
                mRecyclerView.post(CircleIndicator4.this::createIndicators);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return mAdapterDataObserver;
    }
}
