/*
 * Carries a message type and a callback, plus two integers (mRemodInfo, mPushId) that stay 0 until
 * their setters run; the Message interface methods just return these fields. The type is fixed by
 * the constructor and has no setter, and equals treats two instances with the same type as equal.
 */
package com.market.sdk.tcp.message;

import com.market.sdk.tcp.Message;
import com.market.sdk.tcp.listener.OnMessageCallback;

/**
 * 基础报文
 */

public class BaseMessage implements Message {


    private int messageType;
    private int mRemodInfo;
    private int mPushId;
    private OnMessageCallback onMessageCallback;
    /**
     * The callback may be replaced later through setOnMessageCallback; the type cannot.
     */
    public BaseMessage(int messageType, OnMessageCallback onMessageCallback) {
        this.messageType = messageType;
        this.onMessageCallback = onMessageCallback;
    }

    @Override public int getMessageFromType() {
        return messageType;
    }

    @Override public int getRemodInfo() {
        return mRemodInfo;
    }

    @Override public int getPushInfo() {
        return mPushId;
    }

    public void setPushId(int pushId) {
        mPushId = pushId;
    }

    public void setRemodInfo(int remodInfo) {
        mRemodInfo = remodInfo;
    }

    public OnMessageCallback getOnMessageCallback() {
        return onMessageCallback;
    }

    public void setOnMessageCallback(OnMessageCallback onMessageCallback) {
        this.onMessageCallback = onMessageCallback;
    }

    /**
     * Two BaseMessage objects with equal messageType are equal whatever their callbacks, push or
     * remod values, so types 3 and 3 match; anything else falls back to identity and matches only
     * this very object.
     */
    @Override
    public boolean equals(Object anObject) {
        if (anObject instanceof BaseMessage){
            BaseMessage message = (BaseMessage)anObject;
            if (message.messageType == messageType){
                return true;
            }
        }
        return super.equals(anObject);
    }
}
