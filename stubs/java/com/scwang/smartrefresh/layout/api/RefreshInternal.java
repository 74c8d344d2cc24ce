// Stand-in for SmartRefreshLayout v1 (not served): RefreshInternal, the part shared by headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    /** The view placed into the refresh layout. */
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The layout's state changed from oldState to newState. */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Attached to the layout. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** Pulled: isDragging, percent of its height, offset in px, its height, the most it can be dragged. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released beyond its height. */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Its refresh animation starts. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Work finished; returns the ms to keep showing the result. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Horizontal drag while pulled. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Whether it follows horizontal drags. */
    boolean isSupportHorizontalDrag();
}
