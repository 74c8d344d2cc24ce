package com.example.marketmain.entity;

import java.util.List;

/**
 * Snapshot of a stock's finance data (datas: rows of string values, first row: share capital, PB and so on).
 */
public class StockSnapShotEntity implements java.io.Serializable {

    private List<List<String>> datas;

    public List<List<String>> getDatas() {
        return datas;
    }

    public void setDatas(List<List<String>> datas) {
        this.datas = datas;
    }

}
