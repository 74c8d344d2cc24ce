// Stand-in for SmartRefreshLayout v1 (not served): obfuscated name of the RefreshLayout interface.
package com.scwang.smartrefresh.layout.b;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface j_2 {
    ViewGroup getLayout();

    RefreshState getState();

    /** Ends the refresh after delayed ms (obfuscated finishRefresh(int)). */
    j_2 d(int delayed);

    j_2 finishRefresh();

    j_2 finishRefresh(int delayed);

    j_2 finishRefresh(boolean success);

    j_2 finishLoadMore();

    j_2 finishLoadMore(int delayed);

    /** Enables pull-down refresh (obfuscated setEnableRefresh). */
    j_2 t(boolean enabled);

    /** Enables load-more (setEnableLoadMore). */
    j_2 setEnableLoadMore(boolean enabled);

    j_2 setEnableRefresh(boolean enabled);

    boolean autoRefresh();
}
