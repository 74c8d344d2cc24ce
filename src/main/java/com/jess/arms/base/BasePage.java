/*
 * Stores one page of a paged result in six fields (current, pages, size, total, isAuthorization
 * and records of type T) behind plain getters and setters. No method checks or derives a value, so
 * the numbers agree with each other only as far as whoever sets them makes them.
 */
package com.jess.arms.base;

import java.io.Serializable;

public class BasePage<T> implements Serializable {


    private int current;

    private int isAuthorization;

    private int pages;

    /**
     * T is chosen by the caller, so records can be a list or any other type; Java serialization of
     * a BasePage fails if the value stored here is not Serializable.
     */
    private T records;

    private int size;

    private int total;

    public int getCurrent() {
        return this.current;
    }

    public int getIsAuthorization() {
        return this.isAuthorization;
    }

    public int getPages() {
        return this.pages;
    }

    public T getRecords() {
        return this.records;
    }

    public int getSize() {
        return this.size;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setIsAuthorization(int isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(T records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
