/*
 * Plain bean for one video entry, with an id, thumbnail, title, counts, a play address and a lock
 * flag. Each value is read and written only through its getter and setter.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIClassItem {
    private String videoId;
    private String img;
    private String title;
    /**
     * clickNum and duration are ints, so a missing value reads as 0.
     */
    private int clickNum;
    private String serialNum;
    private int duration;
    private String playUrl;
    private String ctime;
    /**
     * isLock defaults to false, so an item counts as unlocked until setLock(true) is called. The
     * boolean getter is isLock(), not getIsLock().
     */
    private boolean isLock;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
