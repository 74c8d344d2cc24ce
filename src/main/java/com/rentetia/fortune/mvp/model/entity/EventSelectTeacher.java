/*
 * Holds one flag, isOnlyLookTeacher, set by the constructor. The accessor pair follows the
 * isX/setX naming and drops the is prefix in the setter.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 权证信息选中老师
 */
public class EventSelectTeacher {

    private boolean isOnlyLookTeacher;

    public EventSelectTeacher(boolean isOnlyLookTeacher) {
        this.isOnlyLookTeacher = isOnlyLookTeacher;
    }

    public boolean isOnlyLookTeacher() {
        return isOnlyLookTeacher;
    }

    public void setOnlyLookTeacher(boolean onlyLookTeacher) {
        isOnlyLookTeacher = onlyLookTeacher;
    }
}
