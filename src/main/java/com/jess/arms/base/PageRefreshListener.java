package com.jess.arms.base;

/**
 * A page with a pull-to-refresh list: onRefresh() reloads from the first page, onLoadMore() loads the next one.
 */
public interface PageRefreshListener {

    void onLoadMore();

    void onRefresh();
}
