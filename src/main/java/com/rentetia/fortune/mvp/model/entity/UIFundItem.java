/*
 * Holds a field list of strings and two tables, upData and downData, each a list of string rows.
 * It stores the list references as given and checks neither that row lengths match field nor that
 * any list is non-null.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

/**
 * 资金流向项
 */

public class UIFundItem {
    private List<List<String>> downData;
    private List<String> field;
    private List<List<String>> upData;

    public List<List<String>> getDownData() {
        return downData;
    }

    public List<String> getField() {
        return field;
    }

    public List<List<String>> getUpData() {
        return upData;
    }

    public void setDownData(List<List<String>> downData) {
        this.downData = downData;
    }

    public void setField(List<String> field) {
        this.field = field;
    }

    public void setUpData(List<List<String>> upData) {
        this.upData = upData;
    }
}
