// Stand-in for CircleIndicator4 (me.relex.circleindicator), the one class of that package the served
// circleindicator 2.1.6 lacks. Written from the callers in this repo: one dot per snapped page of a
// RecyclerView whose pages may hold several items.
package me.relex.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Dots for the pages of a snapping RecyclerView; follows scrolling and adapter changes. */
public class CircleIndicator4 extends BaseCircleIndicator {
    private RecyclerView mRecyclerView;
    private SnapHelper mSnapHelper;

    public CircleIndicator4(Context context) { super(context); }
    public CircleIndicator4(Context context, AttributeSet attrs) { super(context, attrs); }
    public CircleIndicator4(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void attachToRecyclerView(RecyclerView recyclerView, SnapHelper snapHelper) {
        mRecyclerView = recyclerView;
        mSnapHelper = snapHelper;
        mLastPosition = -1;
        createIndicators();
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.addOnScrollListener(mScrollListener);
    }

    /** Items shown per page: how many item widths fit in the list's width (at least 1). */
    private int itemsPerPage() {
        if (mRecyclerView == null || mRecyclerView.getChildCount() == 0 || mRecyclerView.getWidth() == 0) return 1;
        int w = mRecyclerView.getChildAt(0).getWidth();
        return w <= 0 ? 1 : Math.max(1, Math.round(mRecyclerView.getWidth() / (float) w));
    }

    private int pageCount() {
        RecyclerView.Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
        if (adapter == null) return 0;
        int per = itemsPerPage();
        return (adapter.getItemCount() + per - 1) / per;
    }

    private int snapPage() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm == null || mSnapHelper == null) return RecyclerView.NO_POSITION;
        View snap = mSnapHelper.findSnapView(lm);
        if (snap == null) return RecyclerView.NO_POSITION;
        int position = lm.getPosition(snap);
        return position == RecyclerView.NO_POSITION ? position : position / itemsPerPage();
    }

    private void createIndicators() {
        if (mRecyclerView == null) return;
        int current = snapPage();
        createIndicators(pageCount(), current == RecyclerView.NO_POSITION ? 0 : current);
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (getChildCount() != pageCount()) { createIndicators(); return; }
            int page = snapPage();
            if (page == RecyclerView.NO_POSITION) return;
            animatePageSelected(page);
        }
    };

    private final RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
            if (mRecyclerView == null) return;
            mRecyclerView.post(CircleIndicator4.this::createIndicators);
        }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { onChanged(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { onChanged(); }
    };

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() { return mAdapterDataObserver; }
}
