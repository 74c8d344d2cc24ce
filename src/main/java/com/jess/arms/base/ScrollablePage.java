package com.jess.arms.base;

/**
 * A paged list page that can be scrolled back to its top.
 */
public interface ScrollablePage {

    void onLoadMore();

    void onRefresh();

    void scrollToTop(boolean top);
}
