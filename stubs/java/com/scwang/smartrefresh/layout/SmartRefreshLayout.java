// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry).
// A small pull-to-refresh container written from its callers: pulling the content down past the header
// height starts a refresh and calls the refresh listener; finishRefresh/d(ms) ends it; pulling up at the end
// calls the load-more listener when one is set. Obfuscated names kept: a(listener), t(), q(), d(ms).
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

import com.scwang.smartrefresh.layout.b.g_2;
import com.scwang.smartrefresh.layout.b.h_2;
import com.scwang.smartrefresh.layout.b.i_2;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.c_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends FrameLayout implements j_2 {

    private g_2 header;
    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private c_2 multiListener;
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
            if (header == null && child instanceof g_2) {
                setHeaderInternal((g_2) child, false);
            }
        }
    }

    // ---- listeners ----

    /** Sets the refresh listener (obfuscated setOnRefreshListener). */
    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** Sets the multi-purpose listener (obfuscated setOnMultiPurposeListener). */
    public SmartRefreshLayout a(c_2 listener) {
        multiListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull g_2 newHeader) {
        setHeaderInternal(newHeader, true);
        return this;
    }

    private void setHeaderInternal(g_2 newHeader, boolean add) {
        if (header != null && header.getView() != newHeader.getView()) {
            removeView(header.getView());
        }
        header = newHeader;
        View v = newHeader.getView();
        if (add && v.getParent() == null) {
            addView(v, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        header.a(new i_2() {
            @NonNull
            @Override
            public j_2 getRefreshLayout() {
                return SmartRefreshLayout.this;
            }
        }, headerHeight(), headerHeight() * 2);
        applyOffset(offset);
    }

    // ---- switches ----

    /** Enables pull-down refresh (obfuscated setEnableRefresh). */
    @Override
    public SmartRefreshLayout t(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        return t(enabled);
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Enables nested scrolling (obfuscated setEnableNestedScroll). */
    public SmartRefreshLayout q(boolean enabled) {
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
        if (header != null) header.a(this, old, newState);
        if (multiListener != null) multiListener.a(this, old, newState);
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
            header.a((j_2) this, h, h * 2);
            if (multiListener != null) multiListener.a(header, h, h * 2);
        }
        if (multiListener != null) multiListener.a(this);
        if (refreshListener != null) refreshListener.a(this);
    }

    /** Ends the refresh after delayed ms (obfuscated finishRefresh(int)). */
    @Override
    public SmartRefreshLayout d(int delayed) {
        return finishRefreshInternal(delayed, true);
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
                keep = header.a(this, success);
                if (multiListener != null) multiListener.a(header, success);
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
                if (dy < -touchSlop && canPullUp()) {
                    loadingMore = true;
                    if (multiListener != null) multiListener.b(this);
                    if (loadMoreListener != null) loadMoreListener.b(this);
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
                        header.b(this, headerHeight(), headerHeight() * 2);
                        if (multiListener != null) multiListener.b(header, headerHeight(), headerHeight() * 2);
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
            header.a(dragging, percent, newOffset, h, h * 2);
            if (multiListener != null) multiListener.a(header, dragging, percent, newOffset, h, h * 2);
        }
    }
}
