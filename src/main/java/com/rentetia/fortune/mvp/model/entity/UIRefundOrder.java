/*
 * Carries an order that a refund can be asked for as four String fields with plain getters and
 * setters. It shares id, orderNo, productName and ctime with UIOrderInfo without extending it, so
 * one can't stand in for the other.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * An order that a refund can be asked for.
 */
public class UIRefundOrder implements Serializable {
    private String id;
    private String orderNo;
    private String productName;
    private String ctime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
