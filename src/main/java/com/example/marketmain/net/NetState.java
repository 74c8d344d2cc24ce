package com.example.marketmain.net;

/**
 * One change of the device's network: isSuccess is true when a connection is available.
 */
public class NetState {

    private final boolean isSuccess;

    public NetState(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
