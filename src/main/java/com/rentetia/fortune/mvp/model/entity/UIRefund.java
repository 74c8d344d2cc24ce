/*
 * Mutable holder of three String fields and an int state, each passed straight through its
 * accessors; no code here checks or interprets the state value.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIRefund {

    private String addtime;
    private String prodCategoryName;
    private String prodName;
    /**
     * state is a primitive int, so it reads 0 when never set, indistinguishable from an explicit
     * 0.
     */
    private int state;

    public String getAddtime() {
        return addtime;
    }

    public String getProdCategoryName() {
        return prodCategoryName;
    }

    public String getProdName() {
        return prodName;
    }

    public int getState() {
        return state;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setProdCategoryName(String prodCategoryName) {
        this.prodCategoryName = prodCategoryName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
