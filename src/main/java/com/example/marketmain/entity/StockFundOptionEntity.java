package com.example.marketmain.entity;

import java.util.List;

/**
 * The fund list of the fund option page: each row holds code, name, type and the quote columns as strings.
 */
public class StockFundOptionEntity implements java.io.Serializable {

    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }

}
