package com.jess.arms.base;

/**
 * A page that can reload its data: refreshData() reloads from the first page, reloadData() loads the next one.
 */
public interface Refreshable {

    void reloadData();

    void refreshData();
}
