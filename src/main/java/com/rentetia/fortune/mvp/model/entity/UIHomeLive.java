/*
 * Holds one live entry: adviser details, a title, content, images, a videoRoom value and two int
 * flags, through plain getters and setters with no logic. It has every field of UIHotLive, with
 * matching names and types, plus adviserAvatar, content, imgTwo and videoTitle.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIHomeLive {

    private String adviserAvatar;
    private String adviserId;
    private String adviserIntroduction;
    private String adviserName;
    private String content;
    /**
     * duration is typed Object, so it can hold any value, such as a String or a number. A caller
     * must check its runtime type before casting, because a wrong cast fails with
     * ClassCastException.
     */
    private Object duration;
    private String id;
    /**
     * img and imgTwo are separate fields; setting one never fills in the other.
     */
    private String img;
    private String imgTwo;
    /**
     * isSub and state are ints that default to 0 when never set. This class gives no value a
     * meaning, so an unset field cannot be told apart from an explicit 0.
     */
    private int isSub;
    private int state;
    private String title;
    private String videoRoom;
    private String videoTitle;

    public String getAdviserAvatar() {
        return adviserAvatar;
    }

    public String getAdviserId() {
        return adviserId;
    }

    public String getAdviserIntroduction() {
        return adviserIntroduction;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getContent() {
        return content;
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

    public String getImgTwo() {
        return imgTwo;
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

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setAdviserAvatar(String adviserAvatar) {
        this.adviserAvatar = adviserAvatar;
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

    public void setContent(String content) {
        this.content = content;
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

    public void setImgTwo(String imgTwo) {
        this.imgTwo = imgTwo;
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

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
