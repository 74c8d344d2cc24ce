package com.norvonix.sdk.simulation_trade.service.bean;

/**
 * A push message of the trade connection with its body (pushMessage) of type T.
 */
public class BasePushResponse<T> extends BaseClientResponse {
    private T pushMessage;

    public T getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(T pushMessage) {
        this.pushMessage = pushMessage;
    }
}
