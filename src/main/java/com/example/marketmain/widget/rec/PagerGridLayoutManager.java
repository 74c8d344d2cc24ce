/*
 * Places every item at a fixed cell computed from its position. The page is position / (rows *
 * columns), followed by the row and column inside that page, and pages are spaced one page extent
 * apart along the scroll axis. A single scroll offset, mOffset, is shared by layout, scrolling,
 * snapping and page reporting. Scrolling clamps the offset to [0, (pages - 1) * extent] and moves
 * the attached children. When scrolling goes idle, the offset is driven to the nearest page
 * boundary. dispatchPager compares the page count and current page with the last values it
 * reported and calls the listener only on a change.
 */
package com.example.marketmain.widget.rec;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns and scrolls page by page (horizontally, or vertically
 * for VERTICAL): items fill a page row by row, and a scroll always settles on a whole page. The
 * listener hears of the page count and of page changes.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /** Page count and page selection of the list. */
    public interface PagerChangedListener {
        void onPagerCountChanged(int pagerCount);

        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private boolean mReverseLayout;
    private float mMillisecondPreInch = 60f;
    private int mMaxScrollOnFlingDuration = 500;
    private PagerChangedListener mPagerChangedListener;

    /**
     * Scroll distance in pixels from the first page's start along the scroll axis; each page
     * starts at a multiple of pageExtent().
     */
    private int mOffset;
    /**
     * A value of -1 means nothing has been reported yet, so the first dispatchPager reports the
     * count, even 0 for an empty list. While mCurrentPager is still -1, getCurrentPagerIndex
     * returns 0.
     */
    private int mPagerCount = -1;
    private int mCurrentPager = -1;
    private RecyclerView mRecyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows and columns are forced to at least 1, so pageSize() and the divisions by mColumns
        // never divide by zero.
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    public void setMillisecondPreInch(float millisecondPreInch) {
        mMillisecondPreInch = millisecondPreInch;
    }

    public void setMaxScrollOnFlingDuration(int duration) {
        mMaxScrollOnFlingDuration = duration;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        mPagerChangedListener = listener;
    }

    public int getPagerCount() {
        // Ceiling division: 10 items at 2 rows x 4 columns give (10 + 8 - 1) / 8 = 2 pages.
        return Math.max(0, (getItemCount() + pageSize() - 1) / pageSize());
    }

    public int getCurrentPagerIndex() {
        return Math.max(0, mCurrentPager);
    }

    private int pageSize() {
        return mRows * mColumns;
    }

    private int pageExtent() {
        return mOrientation == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int itemWidth() {
        // The padded width is split evenly over the columns, and integer division drops the
        // remainder. Example: 1000 px over 3 columns gives 333 px cells with 1 px unused.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
    }

    private int itemHeight() {
        // Divides by rowsShown, not mRows, so a list shorter than one page fills the height that
        // onMeasure sized for it.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / rowsShown(getItemCount());
    }

    /** The rows onMeasure makes room for: a page's rows, or fewer when the items fill fewer. */
    private int rowsShown(int itemCount) {
        // Example: 5 items in 4 columns and 3 rows need (5 + 3) / 4 = 2 rows. 20 items cap at 3
        // rows, and 0 items still give 1.
        return Math.max(1, Math.min(mRows, (itemCount + mColumns - 1) / mColumns));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept for onScrollStateChanged, which needs the RecyclerView to start the settling smooth
        // scroll; it is cleared on detach.
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // An exact height, or no item to measure, uses RecyclerView's default measuring.
        if (heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        // Only the first item is measured, at one column's width and unbounded height, and every
        // row is taken to be as tall as it.
        View first = recycler.getViewForPosition(0);
        int childWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
        first.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: a 120 px first item with 6 items in 3 columns and 2 rows, and no padding, gives
        // 120 * 2 = 240 px.
        int height = first.getMeasuredHeight() * rowsShown(state.getItemCount()) + getPaddingTop() + getPaddingBottom();
        // Returns the borrowed view to the recycler so onLayoutChildren can get it again.
        recycler.recycleView(first);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass detaches all children and lays out every item again, not only the visible
        // page.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            mOffset = 0;
            dispatchPager();
            return;
        }
        // The stored offset is clamped because the item count or the size may have changed since
        // the last pass. For example, 3 pages of 1000 px allow offsets from 0 to 2000.
        int maxOffset = Math.max(0, (getPagerCount() - 1) * pageExtent());
        mOffset = Math.min(Math.max(0, mOffset), maxOffset);
        int w = itemWidth();
        int h = itemHeight();
        for (int pos = 0; pos < count; pos++) {
            int page = pos / pageSize();
            int index = pos % pageSize();
            int row = index / mColumns;
            int column = index % mColumns;
            if (mReverseLayout) {
                // Reverse layout mirrors the columns within each page; rows and page order stay
                // the same.
                column = mColumns - 1 - column;
            }
            int left = getPaddingLeft() + column * w;
            int top = getPaddingTop() + row * h;
            if (mOrientation == HORIZONTAL) {
                // Pages sit side by side along the scroll axis and are shifted back by the offset,
                // so the page at mOffset starts at the padding edge.
                left += page * pageExtent() - mOffset;
            } else {
                top += page * pageExtent() - mOffset;
            }
            View child = recycler.getViewForPosition(pos);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + w, top + h);
        }
        dispatchPager();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    /**
     * Shared by both axes. It moves the offset by delta within [0, maxOffset] and returns how far
     * the offset really moved, which RecyclerView takes as the consumed distance. A drag past
     * either end returns less than was asked, down to 0 at the bound.
     */
    private int scrollBy(int delta) {
        int maxOffset = Math.max(0, (getPagerCount() - 1) * pageExtent());
        int target = Math.min(Math.max(0, mOffset + delta), maxOffset);
        int consumed = target - mOffset;
        mOffset = target;
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dx);
        // Children move against the offset: scrolling forward by 30 shifts every child 30 px back.
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = scrollBy(dy);
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // When scrolling goes idle, the offset is rounded to the nearest page. Example: an offset
        // of 1400 with 1000 px pages rounds to page 1 and smooth-scrolls by -400. That scroll ends
        // idle again with a distance of 0, and only then is the page reported.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView != null && pageExtent() > 0) {
            int page = Math.round((float) mOffset / pageExtent());
            int distance = page * pageExtent() - mOffset;
            if (distance != 0) {
                if (mOrientation == HORIZONTAL) {
                    mRecyclerView.smoothScrollBy(distance, 0);
                } else {
                    mRecyclerView.smoothScrollBy(0, distance);
                }
            } else {
                dispatchPager();
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (pageExtent() <= 0) {
            return;
        }
        // Jumps to the page that holds position without animation. The layout pass that follows
        // clamps the offset and reports the page.
        mOffset = (position / pageSize()) * pageExtent();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed per pixel is the configured milliseconds per inch divided by the screen
                // density.
                return mMillisecondPreInch / displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Caps the duration of each scroll segment at mMaxScrollOnFlingDuration ms.
                return Math.min(mMaxScrollOnFlingDuration, super.calculateTimeForScrolling(dx));
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // The page's first item stands at the page's start (its end, laid out in reverse).
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd,
                        mReverseLayout && mOrientation == HORIZONTAL ? SNAP_TO_END : SNAP_TO_START);
            }
        };
        // Targets the page's first item, so the scroller aligns the page start rather than the
        // requested item.
        scroller.setTargetPosition((position / pageSize()) * pageSize());
        startSmoothScroll(scroller);
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (pageExtent() <= 0) {
            return null;
        }
        // Gives only a direction: the sign of the distance from the current offset to the target
        // page's start, or 0 when already there.
        int target = (targetPosition / pageSize()) * pageExtent();
        float direction = Math.signum(target - mOffset);
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    private void dispatchPager() {
        int pagerCount = getPagerCount();
        if (pagerCount != mPagerCount) {
            mPagerCount = pagerCount;
            if (mPagerChangedListener != null) {
                mPagerChangedListener.onPagerCountChanged(pagerCount);
            }
        }
        // The current page is the offset rounded to the nearest page, the same rounding the idle
        // snap uses.
        int current = pageExtent() > 0 ? Math.round((float) mOffset / pageExtent()) : 0;
        // Nothing is reported while the list is empty, so mCurrentPager keeps its last value.
        if (pagerCount > 0 && current != mCurrentPager) {
            int pre = mCurrentPager;
            mCurrentPager = current;
            if (mPagerChangedListener != null) {
                mPagerChangedListener.onPagerIndexSelected(pre, current);
            }
        }
    }
}
