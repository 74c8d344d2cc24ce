package com.jess.arms.base;

/**
 * A page with a paged comment list: refreshTalk() reloads from the first page, loadMoreTalk() loads the next one.
 */
public interface RefreshLoadMoreHandler {

    void loadMoreTalk();

    void refreshTalk();
}
