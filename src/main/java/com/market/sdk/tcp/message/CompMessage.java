/*
 * Describes one completion request: a list of user positions, a completion count, a function id, a
 * remod value, a message type and a callback, all filled through setters because there is no
 * constructor but the default. The type stays 0 until setMessageType is called. Like BaseMessage,
 * equality is decided by message type alone.
 */
package com.market.sdk.tcp.message;

import com.market.sdk.tcp.Message;
import com.market.sdk.tcp.listener.OnMessageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 补全功能
 */

public class CompMessage implements Message {

    /**
     * Starts as an empty list, but setUsrPositionList stores whatever reference it gets, so the
     * list can become null or be shared with the caller.
     */
    private List<Integer> mUsrPositionList = new ArrayList<>();
    private int mCompCount;
    private int mFunctionId;
    private int mRemodInfo;
    private OnMessageCallback onMessageCallback;
    private int messageType;

    @Override
    public int getMessageFromType() {
        return messageType;
    }

    @Override
    public int getPushInfo() {
        // Always 0; this message keeps no push value.
        return 0;
    }

    /**
     * Returns the live list, so callers that add to it change this message's contents.
     */
    public List<Integer> getUsrPositionList() {
        return mUsrPositionList;
    }

    public void setUsrPositionList(List<Integer> usrPositionList) {
        mUsrPositionList = usrPositionList;
    }

    @Override
    public int getRemodInfo() {
        return mRemodInfo;
    }

    public void setRemodInfo(int remodInfo) {
        mRemodInfo = remodInfo;
    }

    public int getFunctionId() {
        return mFunctionId;
    }

    public void setFunctionId(int functionId) {
        mFunctionId = functionId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getCompCount() {
        return mCompCount;
    }

    public void setCompCount(int compCount) {
        mCompCount = compCount;
    }

    public OnMessageCallback getOnMessageCallback() {
        return onMessageCallback;
    }

    public void setOnMessageCallback(OnMessageCallback onMessageCallback) {
        this.onMessageCallback = onMessageCallback;
    }

    /**
     * Two CompMessage objects with the same messageType are equal even if their positions, counts
     * and function ids differ; otherwise only the same object matches.
     */
    @Override
    public boolean equals(Object anObject) {
        if (anObject instanceof CompMessage) {
            CompMessage message = (CompMessage) anObject;
            if (message.messageType == messageType) {
                return true;
            }
        }
        return super.equals(anObject);
    }


}
