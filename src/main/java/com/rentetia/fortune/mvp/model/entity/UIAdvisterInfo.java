/*
 * Plain data holder for one adviser record, with field names that follow the sample in the class
 * comment. Each getter returns the stored field and each setter replaces it, with no checks or
 * conversion.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIAdvisterInfo {
    /**
     * adviserId : 280115134931951
     * name : test
     * avatar :
     * label :
     * introduction : test
     * serialNum : 1
     * ctime : null
     * state : null
     * remark : null
     */

    private String adviserId;
    private String name;
    private String avatar;
    private String label;
    private String introduction;
    private String serialNum;
    /**
     * ctime, state and remark are typed Object because the sample shows only null for them.
     * Callers must check the runtime type before casting, and all three stay null until set.
     */
    private Object ctime;
    private Object state;
    private Object remark;

    /**
     * The sample adviserId has fifteen digits, which is past int range. It is kept as a String, so
     * compare ids with equals rather than ==.
     */
    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public Object getCtime() {
        return ctime;
    }

    public void setCtime(Object ctime) {
        this.ctime = ctime;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
