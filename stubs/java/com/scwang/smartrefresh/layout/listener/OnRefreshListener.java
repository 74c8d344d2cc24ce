// Stand-in for SmartRefreshLayout v1 (not served): OnRefreshListener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when a refresh starts. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
