package com.jess.arms.base;

/**
 * A tab of the home screen with a paged list; scrollToTopIfNeeded is called when its tab is tapped again.
 */
public interface HomeTabPage {

    void loadMore();

    void refresh();

    void scrollToTopIfNeeded(boolean scrollTop);
}
