package com.jess.arms.base;

/**
 * A page with a paged list: refresh() reloads from the first page, loadMore() loads the next one.
 */
public interface RefreshLoadListener {

    void loadMore();

    void refresh();
}
