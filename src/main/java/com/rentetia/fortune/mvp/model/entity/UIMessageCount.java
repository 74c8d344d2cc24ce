package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * Unread message count of the user.
 */
public class UIMessageCount implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
