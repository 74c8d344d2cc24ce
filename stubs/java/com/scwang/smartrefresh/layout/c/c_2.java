// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of OnMultiPurposeListener
// (refresh, load-more, state changes, header/footer movement).
package com.scwang.smartrefresh.layout.c;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.b.f_2;
import com.scwang.smartrefresh.layout.b.g_2;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface c_2 extends d_2, b_2 {
    void a(@NonNull j_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Header moving. */
    void a(g_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    /** Header released. */
    void b(g_2 header, int headerHeight, int maxDragHeight);

    /** Header refresh animation starts. */
    void a(g_2 header, int headerHeight, int maxDragHeight);

    /** Header finished. */
    void a(g_2 header, boolean success);

    /** Footer moving. */
    void a(f_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void b(f_2 footer, int footerHeight, int maxDragHeight);

    void a(f_2 footer, int footerHeight, int maxDragHeight);

    void a(f_2 footer, boolean success);
}
