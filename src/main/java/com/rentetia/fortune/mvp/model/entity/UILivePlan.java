/*
 * Describes one planned broadcast in six plain fields, each with a getter and setter and no
 * checks.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A planned live broadcast: title, adviser, times and state.
 */
public class UILivePlan implements Serializable {
    private String broadcastId;
    private String title;
    private String adviserName;
    /**
     * startTime and endTime are text. Nothing here parses or orders them, so a start that falls
     * after the end is held without complaint.
     */
    private String startTime;
    private String endTime;
    /**
     * state reads 0 until it is set, and this class gives its values no meaning of its own.
     */
    private int state;

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
