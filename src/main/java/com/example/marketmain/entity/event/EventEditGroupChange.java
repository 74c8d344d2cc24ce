/*
 * Pairs a stock group entity with an Option naming what was done to it: delete, edit, move to top,
 * or other. Both values are set in the constructor, and either can be replaced later through its
 * setter.
 */
package com.example.marketmain.entity.event;

import com.example.marketmain.entity.StockGroupEntity;

public class EventEditGroupChange {

    public enum Option {
        DELETE,
        EDIT,
        TOP,
        OTHER
    }

    private Option option;
    private StockGroupEntity groupEntity;

    /**
     * Stores both arguments as given, with no null checks.
     */
    public EventEditGroupChange(Option option, StockGroupEntity groupEntity) {
        this.option = option;
        this.groupEntity = groupEntity;
    }

    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public StockGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setGroupEntity(StockGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }
}
