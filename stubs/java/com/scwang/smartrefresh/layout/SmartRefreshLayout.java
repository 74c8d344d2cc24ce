// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry).
// A small pull-to-refresh container written from its callers: pulling the content down past the header
// height starts a refresh and calls the refresh listener; finishRefresh ends it; pulling up at the end
// calls the load-more listener when one is set.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loadingMore;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                setHeaderInternal((RefreshHeader) child, false);
            }
        }
    }

    // ---- listeners ----

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        setHeaderInternal(newHeader, true);
        return this;
    }

    private void setHeaderInternal(RefreshHeader newHeader, boolean add) {
        if (header != null && header.getView() != newHeader.getView()) {
            removeView(header.getView());
        }
        header = newHeader;
        View v = newHeader.getView();
        if (add && v.getParent() == null) {
            addView(v, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        header.onInitialized(new RefreshKernel() {
            @NonNull
            @Override
            public RefreshLayout getRefreshLayout() {
                return SmartRefreshLayout.this;
            }
        }, headerHeight(), headerHeight() * 2);
        applyOffset(offset);
    }

    // ---- switches ----

    /** Enables pull-down refresh. */
    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Enables nested scrolling. */
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        // Only sets the view's own nested-scrolling flag. This stub takes no part in nested
        // scrolling, so only its own touch handling starts a pull, unlike the library, where
        // nested scrolls from the content can also drive it.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    // ---- state ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (multiListener != null) multiListener.onStateChanged(this, old, newState);
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        int h = headerHeight();
        animateTo(h);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, h, h * 2);
            if (multiListener != null) multiListener.onHeaderStartAnimator(header, h, h * 2);
        }
        if (multiListener != null) multiListener.onRefresh(this);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefreshInternal(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefreshInternal(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefreshInternal(0, success);
    }

    private SmartRefreshLayout finishRefreshInternal(int delayed, final boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            int keep = 0;
            setState(RefreshState.RefreshFinish);
            if (header != null) {
                keep = header.onFinish(this, success);
                if (multiListener != null) multiListener.onHeaderFinish(header, success);
            }
            postDelayed(() -> {
                animateTo(0);
                setState(RefreshState.None);
            }, Math.max(0, keep));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        // Only clears the loading flag after the delay. There is no footer to finish or hide here,
        // unlike the library, which animates its footer back when loading ends.
        postDelayed(() -> loadingMore = false, Math.max(0, delayed));
        return this;
    }

    // ---- dragging ----

    private int headerHeight() {
        if (header != null) {
            View v = header.getView();
            if (v.getMeasuredHeight() > 0) return v.getMeasuredHeight();
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) return child;
        }
        return null;
    }

    private boolean canPullDown() {
        View c = content();
        return enableRefresh && isEnabled() && state == RefreshState.None && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View c = content();
        return enableLoadMore && isEnabled() && !loadingMore && state == RefreshState.None
                && (loadMoreListener != null || multiListener != null) && c != null && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragging = true;
                    downY = ev.getY();
                    setState(RefreshState.PullDownToRefresh);
                    return true;
                }
                // Once the content cannot scroll further down, an upward drag fires load-more at
                // once. No footer appears and the content does not move, unlike the library, which
                // pulls up a footer while loading.
                if (dy < -touchSlop && canPullUp()) {
                    loadingMore = true;
                    if (multiListener != null) multiListener.onLoadMore(this);
                    if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // a down no child takes, and the moves after it, come here only: they start a pull as over a child
        if (!dragging && !onInterceptTouchEvent(ev)) return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int newOffset = (int) Math.max(0, (ev.getY() - downY) / 2);
                applyOffset(newOffset);
                setState(newOffset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (header != null) {
                        header.onReleased(this, headerHeight(), headerHeight() * 2);
                        if (multiListener != null) multiListener.onHeaderReleased(header, headerHeight(), headerHeight() * 2);
                    }
                    startRefresh();
                } else {
                    animateTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(int newOffset) {
        offset = newOffset;
        int h = headerHeight();
        View c = content();
        if (c != null) c.setTranslationY(newOffset);
        if (header != null) {
            header.getView().setTranslationY(newOffset - h);
            float percent = h == 0 ? 0f : newOffset * 1f / h;
            header.onMoving(dragging, percent, newOffset, h, h * 2);
            if (multiListener != null) multiListener.onHeaderMoving(header, dragging, percent, newOffset, h, h * 2);
        }
    }
}
