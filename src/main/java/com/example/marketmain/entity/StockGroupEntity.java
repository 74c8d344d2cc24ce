package com.example.marketmain.entity;

import java.io.Serializable;

/**
 * A group of the user's optional stocks (id and name from the server; isSelect marks the group
 * chosen in the lists and dialogs).
 */
public class StockGroupEntity implements Serializable {

    private int id;
    private String name;
    private boolean isSelect;

    public StockGroupEntity() {
    }

    public StockGroupEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
