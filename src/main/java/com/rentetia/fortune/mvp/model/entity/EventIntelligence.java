/*
 * Holds four values that the one constructor sets together: an int type, a jump flag, a string id
 * and a position. Every field also has a setter, so any code holding the object can change each
 * value after construction. The getters for the m-prefixed fields keep that prefix in their names,
 * as in getmType.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 股市解码点击列表视频
 */

public class EventIntelligence {
    private int mType;
    private boolean isJump;
    private String mIntelligenceId;
    private int position;

    public EventIntelligence(int mType, boolean isJump, String mIntelligenceId, int position) {
        this.mType = mType;
        this.isJump = isJump;
        this.mIntelligenceId = mIntelligenceId;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getmIntelligenceId() {
        return mIntelligenceId;
    }

    public int getmType() {
        return mType;
    }

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setmIntelligenceId(String mIntelligenceId) {
        this.mIntelligenceId = mIntelligenceId;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
