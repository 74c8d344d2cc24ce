package com.jess.arms.base;

/**
 * A page with a paged list: refreshData() reloads from the first page, loadMore() loads the next one.
 */
public interface PageLoadListener {

    void loadMore();

    void refreshData();
}
