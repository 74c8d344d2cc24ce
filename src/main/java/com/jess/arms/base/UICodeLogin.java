/*
 * Carries fifteen login-related values as plain fields with matching getters and setters and no
 * logic; EventAllLogin wraps an instance of it.
 */
package com.jess.arms.base;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization of an instance needs nothing else to be
 * Serializable.
 */
public class UICodeLogin implements Serializable {

    private String avatar;

    private String bindPhone;

    private String customerRongId;

    /**
     * An int, so it reads 0 when never set, while the String fields read null.
     */
    private int customerServiceId;

    private String customerServiceName;

    /**
     * Kept as a String even though customerServiceId is an int, so the two ids cannot be compared
     * without converting one.
     */
    private String id;

    private String identityType;

    /**
     * A String rather than a boolean, so any yes/no test on it must compare text and allow for
     * null.
     */
    private String isRegister;

    /**
     * Like stepTradeType, a plain int with no range check; any value a setter receives is stored.
     */
    private int level2Type;

    private String name;

    private String pushToken;

    private String rongToken;

    private int stepTradeType;

    /**
     * One of three separate credential strings with pushToken and rongToken; nothing here keeps
     * them consistent with each other.
     */
    private String token;

    private String userRongId;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBindPhone() {
        return this.bindPhone;
    }

    public String getCustomerRongId() {
        return this.customerRongId;
    }

    public int getCustomerServiceId() {
        return this.customerServiceId;
    }

    public String getCustomerServiceName() {
        return this.customerServiceName;
    }

    public String getId() {
        return this.id;
    }

    public String getIdentityType() {
        return this.identityType;
    }

    public String getIsRegister() {
        return this.isRegister;
    }

    public int getLevel2Type() {
        return this.level2Type;
    }

    public String getName() {
        return this.name;
    }

    public String getPushToken() {
        return this.pushToken;
    }

    public String getRongToken() {
        return this.rongToken;
    }

    public int getStepTradeType() {
        return this.stepTradeType;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserRongId() {
        return this.userRongId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setCustomerRongId(String customerRongId) {
        this.customerRongId = customerRongId;
    }

    public void setCustomerServiceId(int customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public void setLevel2Type(int level2Type) {
        this.level2Type = level2Type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public void setStepTradeType(int stepTradeType) {
        this.stepTradeType = stepTradeType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserRongId(String userRongId) {
        this.userRongId = userRongId;
    }
}
