package com.example.marketmain.base;

/**
 * One page of a paged server list: the records of the page (as the service declares them) and
 * the paging counters.
 */
public class BasePageSize<T> {

    private T records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public T getRecords() {
        return records;
    }

    public void setRecords(T records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
