// Stand-in for SmartRefreshLayout v1 (not served): OnMultiPurposeListener
// (refresh, load-more, state changes, header/footer movement).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Header moving. */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    /** Header released. */
    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);

    /** Header refresh animation starts. */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);

    /** Header finished. */
    void onHeaderFinish(RefreshHeader header, boolean success);

    /** Footer moving. */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    /**
     * The stub SmartRefreshLayout has no footer, so it never calls any footer callback here.
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);
}
