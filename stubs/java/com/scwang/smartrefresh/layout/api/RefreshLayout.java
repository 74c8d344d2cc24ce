// Stand-in for SmartRefreshLayout v1 (not served): the RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    /** Enables load-more (setEnableLoadMore). */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Enables pull-down refresh. */
    RefreshLayout setEnableRefresh(boolean enabled);

    boolean autoRefresh();
}
