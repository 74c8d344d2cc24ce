/*
 * Holds one live entry with adviser id, name and introduction, a title, an image, a videoRoom
 * value, a duration and two int flags, using plain getters and setters only. Its ten fields are a
 * subset of UIHomeLive's, with the same names and types.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIHotLive {

    private String adviserId;
    private String adviserIntroduction;
    private String adviserName;
    /**
     * duration is an Object, so callers must check its runtime type before casting it.
     */
    private Object duration;
    private String id;
    private String img;
    /**
     * isSub and state default to 0 when unset, and nothing here limits them to a range.
     */
    private int isSub;
    private int state;
    private String title;
    private String videoRoom;

    public String getAdviserId() {
        return adviserId;
    }

    public String getAdviserIntroduction() {
        return adviserIntroduction;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public Object getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsSub() {
        return isSub;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoRoom() {
        return videoRoom;
    }

    public void setAdviserId(String adviserId) {
        this.adviserId = adviserId;
    }

    public void setAdviserIntroduction(String adviserIntroduction) {
        this.adviserIntroduction = adviserIntroduction;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoRoom(String videoRoom) {
        this.videoRoom = videoRoom;
    }
}
