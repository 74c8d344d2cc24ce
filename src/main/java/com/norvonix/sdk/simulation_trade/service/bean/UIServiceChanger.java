/*
 * Holds four strings: customerRongId, customerServiceAvatar, customerServiceId and
 * customerServiceName. Each has a plain getter and setter with no checks, so any field stays null
 * until its setter is called with a value.
 */
package com.norvonix.sdk.simulation_trade.service.bean;

public class UIServiceChanger {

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
