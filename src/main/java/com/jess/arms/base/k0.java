package com.jess.arms.base;

/**
 * A page with a paged list: K() reloads from the first page (pull to refresh), J() loads the next page.
 */
public interface k0 {

    void J();

    void K();
}
