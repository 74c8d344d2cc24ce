package com.jess.arms.base;

/**
 * A page with a paged message list: refreshMessages() reloads from the first page, loadMoreMessages() loads the next one.
 */
public interface AppView {

    void loadMoreMessages();

    void refreshMessages();
}
