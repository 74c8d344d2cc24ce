/*
 * Holds a dynamic stock group that is linked to a stock-selection strategy by id and name. It also
 * carries an owner, a top flag, a display index, a state, an average change rate, a stock list, a
 * time string and an isSelect flag for list selection. As a Serializable plain data object, it
 * only stores and returns values through getters and setters.
 */
package com.example.marketmain.entity;

import java.io.Serializable;

/**
 * @描述 动态分组
 */
public class DynamicGroupEntity implements Serializable {

    private int id;
    /**
     * userId, showIndex, avgPxChangeRate and stockList are untyped Objects, so they keep whatever
     * value type was set and callers must cast on read.
     */
    private Object userId;
    private int stockSelectStrategyId;
    private String stockSelectStrategyName;
    private String name;
    private int isTop;
    private Object showIndex;
    private int state;
    private Object avgPxChangeRate;
    private Object stockList;
    private String rtime;

    /**
     * Sets only id and name, so the other fields start at their defaults: 0 for ints, null for
     * objects and false for isSelect.
     */
    public DynamicGroupEntity(int id, String name){
        this.id=id;
        this.name=name;
    }
    /**
     * This field is not transient, so unlike a display-only value it is included when the object
     * goes through Java serialization.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public int getStockSelectStrategyId() {
        return stockSelectStrategyId;
    }

    public void setStockSelectStrategyId(int stockSelectStrategyId) {
        this.stockSelectStrategyId = stockSelectStrategyId;
    }

    public String getStockSelectStrategyName() {
        return stockSelectStrategyName;
    }

    public void setStockSelectStrategyName(String stockSelectStrategyName) {
        this.stockSelectStrategyName = stockSelectStrategyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public Object getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(Object showIndex) {
        this.showIndex = showIndex;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getAvgPxChangeRate() {
        return avgPxChangeRate;
    }

    public void setAvgPxChangeRate(Object avgPxChangeRate) {
        this.avgPxChangeRate = avgPxChangeRate;
    }

    public Object getStockList() {
        return stockList;
    }

    public void setStockList(Object stockList) {
        this.stockList = stockList;
    }

    public String getRtime() {
        return rtime;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
