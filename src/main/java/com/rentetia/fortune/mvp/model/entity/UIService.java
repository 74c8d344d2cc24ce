/*
 * Holder of a name, a phone string and an int type, where getItemType returns type to satisfy
 * MultiItemEntity; type has a setter but no plain getter, so it is read only through getItemType.
 */
package com.rentetia.fortune.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UIService implements MultiItemEntity {
    private String serviceName;
    private String servicePhone;
    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
