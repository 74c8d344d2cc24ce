/*
 * Puts a RecyclerView inside a SwipeRefreshLayout, both filling this vertical layout, and turns
 * two gestures into listener calls guarded by two busy flags. A pull sets isRefresh and calls
 * onRefresh; scrolling down until the list can move no further sets isLoadMore and calls
 * onLoadMore. While either flag is set, the other gesture is refused. setPullLoadMoreCompleted is
 * the only place that clears the flags, so the owner must call it after every refresh or load,
 * whether it succeeded or failed, or loading stops for good.
 */
package com.rentetia.fortune.view.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that refreshes when pulled down and loads the next page when scrolled to its end. The
 * owner gets onRefresh / onLoadMore and calls setPullLoadMoreCompleted when the data arrived;
 * until then no second load is started.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private PullLoadMoreListener mPullLoadMoreListener;
    /**
     * pullRefreshEnable gates the pull gesture and pushRefreshEnable the load at the end of the
     * list; both start enabled.
     */
    private boolean pullRefreshEnable = true;
    private boolean pushRefreshEnable = true;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refused pull has already turned the spinner on, so it is switched off again at
            // once.
            if (!pullRefreshEnable || isLoadMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            isRefresh = true;
            if (mPullLoadMoreListener != null) {
                mPullLoadMoreListener.onRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) are checked, so a list resting at its end does
                // not load again until the user scrolls toward the end; a list too short to scroll
                // never calls onLoadMore.
                if (dy <= 0 || !pushRefreshEnable || isRefresh || isLoadMore) {
                    return;
                }
                // canScrollVertically(1) is false once the bottom of the content is in view. The
                // flag is set on the first such scroll step and blocks all later steps until
                // completion is reported.
                if (!recyclerView.canScrollVertically(1)) {
                    isLoadMore = true;
                    if (mPullLoadMoreListener != null) {
                        mPullLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Installs a fresh vertical LinearLayoutManager, the same kind the constructor sets.
     */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Disabling the SwipeRefreshLayout stops the pull gesture itself, and the flag also guards
        // the refresh callback.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        // Only read in the scroll listener, so it does not cancel a load that has already started.
        pushRefreshEnable = enable;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /** the refresh or the next page arrived: hides the spinner and allows the next load */
    public void setPullLoadMoreCompleted() {
        // Both flags are cleared together, so one call ends whichever load was running.
        isRefresh = false;
        isLoadMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
