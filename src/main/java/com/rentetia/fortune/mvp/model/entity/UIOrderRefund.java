/*
 * Holds one refund reason as an id and its text: two String fields with plain getters and setters
 * that read null until set.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A refund reason offered by the server.
 */
public class UIOrderRefund implements Serializable {
    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
