/*
 * Stand-in for com.aispeech.dca.netconfig.scan.ScanResult from the AISpeech DCA SDK (com.aispeech.dca, no public artifact): one speaker found by a
 * Bluetooth scan.
 */
package com.aispeech.dca.netconfig.scan;

import android.bluetooth.BluetoothDevice;

public class ScanResult {
    private String name;
    private String address;
    private int rssi;
    private BluetoothDevice bluetoothDevice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    /** Same device: same address. */
    public boolean matches(ScanResult other) {
        return other != null && address != null && address.equals(other.address);
    }
}
