/*
 * Stand-in for com.aispeech.dca.entity.device.DeviceNetState from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): whether a configured
 * speaker is on the network.
 */
package com.aispeech.dca.entity.device;

public class DeviceNetState {
    private String deviceId;
    private String productId;
    private String clientId;
    private boolean networkConnected;

    public DeviceNetState(String deviceId, String productId, String clientId, boolean networkConnected) {
        this.deviceId = deviceId;
        this.productId = productId;
        this.clientId = clientId;
        this.networkConnected = networkConnected;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    @Override
    public String toString() {
        return "DeviceNetState{deviceId=" + deviceId + ", productId=" + productId + ", clientId=" + clientId
                + ", networkConnected=" + networkConnected + "}";
    }
}
