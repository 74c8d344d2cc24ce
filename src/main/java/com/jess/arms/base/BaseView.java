package com.jess.arms.base;

/**
 * A paged list page that can be scrolled back to its top.
 */
public interface BaseView {

    void loadMore();

    void refresh();

    void scrollToTop(boolean top);
}
