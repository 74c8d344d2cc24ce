package com.rentetia.fortune.mvp.model.entity;

/**
 * 课程目录加载结果: empty is true when the catalogue has no class.
 */
public class EventClassNull {
    private boolean empty;

    public EventClassNull() {
    }

    public EventClassNull(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
