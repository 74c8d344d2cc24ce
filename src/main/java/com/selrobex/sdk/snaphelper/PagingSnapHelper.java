/*
 * Snaps a LinearLayoutManager list to page starts, a page being rowCount × columnCount positions.
 * findSnapView picks the first item of the page holding the first visible item, or of the next
 * page once more than half the current page is scrolled out. findTargetSnapPosition picks a page
 * for a fling from the first visible item and the sign of the velocity, clamped to the last page.
 * calculateDistanceToFinalSnap then returns the scroll that brings the chosen view's decorated
 * start to the padded start edge.
 */
package com.selrobex.sdk.snaphelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a linear RecyclerView page by page, a page being rowCount × columnCount items (e.g. one row
 * of three index cells): a fling or drag ends with the first item of a page at the start edge.
 */
public class PagingSnapHelper extends SnapHelper {

    /**
     * Both start at 1 and the setters clamp to at least 1, so pageSize never divides by zero.
     */
    private int rowCount = 1;
    private int columnCount = 1;
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    public PagingSnapHelper setRowCount(int rowCount) {
        this.rowCount = Math.max(1, rowCount);
        return this;
    }

    public PagingSnapHelper setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        return this;
    }

    private int pageSize() {
        return rowCount * columnCount;
    }

    /**
     * One helper is cached per orientation and rebuilt when a different layout manager is passed.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return horizontalHelper;
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper helper = helper(layoutManager);
        // For example, a target starting at 120 px with 16 px padding needs a 104 px forward
        // scroll; a view starting before the edge gives a negative value.
        int distance = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    /** The first item of the page that shows most. */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // With pageSize 3 and first visible position 7, the page is 2 and its first position is 6.
        int page = first / pageSize();
        View firstOfPage = lm.findViewByPosition(page * pageSize());
        if (firstOfPage == null) {
            // When the page start is not laid out, the snap falls back to the first visible item.
            return lm.findViewByPosition(first);
        }
        OrientationHelper helper = helper(layoutManager);
        // The page extent is one item's size times pageSize: 100 px items and pageSize 3 give 300,
        // so more than 150 px hidden moves to the next page's first item, if it is laid out.
        int pageExtent = helper.getDecoratedMeasurement(firstOfPage) * pageSize();
        int hidden = helper.getStartAfterPadding() - helper.getDecoratedStart(firstOfPage);
        if (hidden > pageExtent / 2) {
            View next = lm.findViewByPosition((page + 1) * pageSize());
            if (next != null) {
                return next;
            }
        }
        return firstOfPage;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int page = first / pageSize();
        // Only a positive velocity moves forward; zero or negative stays on the page of the first
        // visible item.
        if (velocity > 0) {
            page++;
        }
        // For example, 10 items with pageSize 3 give last page 3, clamped to position 9.
        int lastPage = (itemCount - 1) / pageSize();
        page = Math.max(0, Math.min(page, lastPage));
        return page * pageSize();
    }
}
