/*
 * Mutable holder of four String fields, each returned and stored as is by its getter and setter
 * with no checks, so any field never set reads as null.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIServiceInfo {

    /**
     * customerRongId and customerServiceId are separate fields; neither is derived from the other
     * here, so both must be set where both are needed.
     */
    private String customerRongId;
    private String customerServiceAvatar;
    private String customerServiceId;
    private String customerServiceName;

    public String getCustomerRongId() {
        return customerRongId;
    }

    public String getCustomerServiceAvatar() {
        return customerServiceAvatar;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public void setCustomerRongId(String customerRongId) {
        this.customerRongId = customerRongId;
    }

    public void setCustomerServiceAvatar(String customerServiceAvatar) {
        this.customerServiceAvatar = customerServiceAvatar;
    }

    public void setCustomerServiceId(String customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }
}
