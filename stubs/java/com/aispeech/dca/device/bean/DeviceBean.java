/*
 * Stand-in for com.aispeech.dca.device.bean.DeviceBean from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): a device to bind.
 */
package com.aispeech.dca.device.bean;

public class DeviceBean {
    private String deviceName;
    private String productId;
    private String deviceAlias;
    private String deviceType;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        return "DeviceBean{deviceName=" + deviceName + ", productId=" + productId + ", deviceAlias=" + deviceAlias
                + ", deviceType=" + deviceType + "}";
    }
}
