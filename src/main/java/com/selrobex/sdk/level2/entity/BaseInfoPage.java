/*
 * Holds one page of query results: the row list plus the paging counters total, size, current and
 * pages. Setters fill them and getters return them unchanged. No counter is computed or checked
 * against the others, so unset counters read as 0 and unset records as null.
 */
package com.selrobex.sdk.level2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the Level-2 HTTP deal query: the rows and the paging figures.
 */
public class BaseInfoPage<T> implements Serializable {

    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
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
