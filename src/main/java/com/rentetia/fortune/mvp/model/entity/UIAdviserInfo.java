/*
 * Holds an adviser's profile as plain fields. adviserId is a String like ParameterEntity's
 * adviserId, so the two can be compared with equals.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIAdviserInfo {

    private String adviserId;
    private String avatar;
    /**
     * ctime, remark and state are typed Object, so they keep whatever was assigned. A reader must
     * test with instanceof before casting, or a mismatched cast throws ClassCastException.
     */
    private Object ctime;
    private String introduction;
    private String label;
    private String name;
    private Object remark;
    /**
     * serialNum is text, so sorting by it is alphabetical: "10" comes before "9" unless the values
     * are parsed first.
     */
    private String serialNum;
    private Object state;

    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Object getCtime() {
        return ctime;
    }

    public void setCtime(Object ctime) {
        this.ctime = ctime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }
}
