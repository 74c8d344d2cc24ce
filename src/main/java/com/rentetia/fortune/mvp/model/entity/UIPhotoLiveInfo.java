/*
 * Holds a photo-live room's title and the adviser shown with it as seven String fields, each with
 * a plain getter and setter. Nothing is checked, and every field reads null until it is set.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * Photo-live (picture live) room of an adviser: title and the adviser shown at its top.
 */
public class UIPhotoLiveInfo implements Serializable {
    private String id;
    private String title;
    /**
     * The adviser details sit flat on the room rather than in a nested object. Each one is set on
     * its own, and none of them is required to come with the others.
     */
    private String adviserId;
    private String adviserName;
    private String adviserAvatar;
    private String adviserLabel;
    /**
     * The serial number is text, so any leading zeros stay as given.
     */
    private String adviserSerialNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public String getAdviserAvatar() {
        return adviserAvatar;
    }

    public void setAdviserAvatar(String adviserAvatar) {
        this.adviserAvatar = adviserAvatar;
    }

    public String getAdviserLabel() {
        return adviserLabel;
    }

    public void setAdviserLabel(String adviserLabel) {
        this.adviserLabel = adviserLabel;
    }

    public String getAdviserSerialNum() {
        return adviserSerialNum;
    }

    public void setAdviserSerialNum(String adviserSerialNum) {
        this.adviserSerialNum = adviserSerialNum;
    }
}
