package com.jess.arms.base;

/**
 * Page counter of a paged list: the page to ask for (from 1) and the page size (20 unless set). The
 * one-letter methods are the same operations under the names most pages call: b() = page, c() = page size,
 * b(pages) = isLastPage, c(x) = step back after a failed load, d() = next page, e() = back to page 1,
 * d(size) / f(size) = set the page size.
 */
public class PageHelper {

    public static final int FIRST_PAGE = 1;

    public static final int DEFAULT_PAGE_SIZE = 20;

    private int page = FIRST_PAGE;

    private int pageSize = DEFAULT_PAGE_SIZE;

    public PageHelper() {
    }

    public PageHelper(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getPageNum() {
        return page;
    }

    public int getPageNo() {
        return page;
    }

    public int getPageIndex() {
        return page;
    }

    public int getCurrentPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Moves on to the next page. */
    public int nextPage() {
        return ++page;
    }

    /** Back to the first page. */
    public void resetPage() {
        page = FIRST_PAGE;
    }

    public void reset() {
        resetPage();
    }

    /** The page just asked for failed: step back so that the next load asks for it again. */
    public void rollbackPage(int state) {
        if (page > FIRST_PAGE) {
            page--;
        }
    }

    public void rollback(int state) {
        rollbackPage(state);
    }

    public void restorePage(int state) {
        rollbackPage(state);
    }

    public void setState(int state) {
        rollbackPage(state);
    }

    /** Whether the current page is the last of totalPages. */
    public boolean isLastPage(int totalPages) {
        return page >= totalPages;
    }

    public boolean hasNextPage(int totalPages) {
        return page < totalPages;
    }

    /** Same as isLastPage (callers end the load-more list when it is true). */
    public boolean hasMore(int totalPages) {
        return isLastPage(totalPages);
    }

    public void setPage(int state) {
        rollbackPage(state);
    }

    public void revertPage(int state) {
        rollbackPage(state);
    }

    public void firstPage() {
        resetPage();
    }

    public int b() {
        return getPage();
    }

    public int c() {
        return getPageSize();
    }

    public boolean b(int totalPages) {
        return isLastPage(totalPages);
    }

    public void c(int state) {
        rollbackPage(state);
    }

    public int d() {
        return nextPage();
    }

    public void e() {
        resetPage();
    }

    public void f(int pageSize) {
        setPageSize(pageSize);
    }

    /** Sets the size (rows per page, read back with c()). */
    public void d(int pageSize) {
        setPageSize(pageSize);
    }

    public int a() {
        return getPage();
    }
}
