/*
 * Mutable holder of four strings naming a user's chat id and the avatar, id and name of an
 * assigned customer-service agent, each read and written through plain getters and setters.
 */
package com.rentetia.fortune.service.bean;

public class UIServiceChanger {
    /**
     * 用户融云ID
     */
    private String customerRongId;


    /**
     * 客服头像
     */
    private String customerServiceAvatar;

    /**
     * 客服id
     */
    private String customerServiceId;

    /**
     * 客服名字
     */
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

    /**
     * Setters store values as given with no checks, so null or empty strings pass through
     * unchanged; all fields start null.
     */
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
