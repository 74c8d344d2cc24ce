package com.example.marketmain.base

/**
 * Paging state of a list page: the page to request next (1-based), its size, and a total count
 * some lists keep beside it.
 */
class PageSizeEntity {
    var currPage: Int = 1
    var pageSize: Int = 20
    var count: Int = 0

    /** Moves on to the next page before a load-more request. */
    fun nextPage() {
        currPage++
    }

    /** Starts again from the first page (refresh). */
    fun resetNextPage() {
        currPage = 1
    }

    /**
     * Records the result of a load-more: when it brought no records (failure), the page counter
     * steps back so the same page is asked for again.
     */
    fun loadMore(loadedSize: Int) {
        if (loadedSize <= 0 && currPage > 1) {
            currPage--
        }
    }

    /** True while pages beyond the current one exist. */
    fun hasMore(pages: Int): Boolean = currPage < pages
}
