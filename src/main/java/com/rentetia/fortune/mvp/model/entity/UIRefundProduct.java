package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A product the user may ask a refund for.
 */
public class UIRefundProduct implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
