package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.util.List;

/**
 * Fund distribution of an account: each entry is a list whose index 0 is the name and index 2
 * the ratio.
 */
public class UIFundFound {
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }
}
