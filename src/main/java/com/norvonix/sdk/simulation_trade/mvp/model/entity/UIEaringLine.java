package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.util.List;

/**
 * Earning curve of an account: one row per day, handed as is to ProfitLineChartView.setData
 * (each row an array of the day's values).
 */
public class UIEaringLine {
    private List<Object[]> data;

    public List<Object[]> getData() {
        return data;
    }

    public void setData(List<Object[]> data) {
        this.data = data;
    }
}
