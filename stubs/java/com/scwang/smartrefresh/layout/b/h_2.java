// Stand-in for SmartRefreshLayout v1 (not served): the part shared by headers and footers.
package com.scwang.smartrefresh.layout.b;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.b_2;

public interface h_2 {
    /** The view placed into the refresh layout. */
    @NonNull
    View getView();

    @NonNull
    b_2 getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The layout's state changed from oldState to newState. */
    void a(@NonNull j_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Attached to the layout. */
    void a(@NonNull i_2 kernel, int height, int maxDragHeight);

    /** Pulled: isDragging, percent of its height, offset in px, its height, the most it can be dragged. */
    void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released beyond its height. */
    void b(@NonNull j_2 refreshLayout, int height, int maxDragHeight);

    /** Its refresh animation starts. */
    void a(@NonNull j_2 refreshLayout, int height, int maxDragHeight);

    /** Work finished; returns the ms to keep showing the result. */
    int a(@NonNull j_2 refreshLayout, boolean success);

    /** Horizontal drag while pulled. */
    void a(float percentX, int offsetX, int offsetMax);

    /** Whether it follows horizontal drags. */
    boolean a();
}
