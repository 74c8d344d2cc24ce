/*
 * Holds one page of results as rows of untyped values, a list of strings and an int total; nothing
 * here checks that row widths match the string list or that total equals the row count, and unset
 * lists read null.
 */
package com.selrobex.sdk.level2.entity;

import java.util.List;

public class SpecificDealPage {

    private List<List<Object>> datas;

    private List<String> fileds;

    private int total;

    public List<List<Object>> getDatas() {
        return datas;
    }

    public List<String> getFileds() {
        return fileds;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(List<List<Object>> datas) {
        this.datas = datas;
    }

    public void setFileds(List<String> fileds) {
        this.fileds = fileds;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
