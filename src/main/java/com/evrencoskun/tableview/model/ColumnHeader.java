/*
 * Plain model for one column header: a title string, a default-selected flag and a sort flag, each
 * read and written through its own getter and setter with no checks. A new instance starts with a
 * null title and both flags false. The id, keyword and content methods from its two interfaces
 * each return null.
 */
package com.evrencoskun.tableview.model;

import com.evrencoskun.tableview.filter.IFilterableModel;
import com.evrencoskun.tableview.sort.ISortableModel;

public class ColumnHeader implements ISortableModel, IFilterableModel {

    private boolean isDefaultSelect;
    private boolean isSort;
    private String sortTypeTitle;

    public boolean isDefaultSelect() {
        return isDefaultSelect;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    public String getSortTypeTitle() {
        return sortTypeTitle;
    }

    public void setSortTypeTitle(String sortTypeTitle) {
        this.sortTypeTitle = sortTypeTitle;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getFilterableKeyword() {
        return null;
    }

    @Override
    public Object getContent() {
        return null;
    }
}
