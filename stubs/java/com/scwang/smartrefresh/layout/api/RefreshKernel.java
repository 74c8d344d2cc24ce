// Stand-in for SmartRefreshLayout v1 (not served): RefreshKernel, the layout as seen by its header.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
