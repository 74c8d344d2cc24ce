package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * How many advisers the user follows.
 */
public class UIFollowSize implements Serializable {
    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
