/*
 * Carries one order row as five String fields and an int state, each with a plain getter and
 * setter and no checks.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * An order of the user: number, product, amount and time.
 */
public class UIOrderInfo implements Serializable {
    private String id;
    /**
     * id and orderNo are separate fields, and nothing here keeps them in step.
     */
    private String orderNo;
    private String productName;
    /**
     * price is text, so no amount is computed or rounded here.
     */
    private String price;
    private String ctime;
    /**
     * state reads 0 until it is set, and the class gives its values no meaning.
     */
    private int state;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
