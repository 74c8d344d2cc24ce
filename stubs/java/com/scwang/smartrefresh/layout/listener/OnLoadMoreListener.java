// Stand-in for SmartRefreshLayout v1 (not served): OnLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called when a load-more starts. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
