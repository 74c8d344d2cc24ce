package com.jess.arms.base;

import java.io.Serializable;

/**
 * Header of a message on the push connection; action tells which kind of message the rest is.
 */
public class BaseProResponse implements Serializable {

    private int action;

    public int getAction() {
        return this.action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
