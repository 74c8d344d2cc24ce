/*
 * Mutable holder for one video list entry: nine capitalized private fields, each with a getter and
 * setter that store and return values unchanged.
 */
package com.rentetia.fortune.mvp.model.entity;

public class VideoLstBean {

    /**
     * Id and VideoId are separate ints that default to 0; nothing here ties them together.
     */
    private int Id;
    private int VideoId;
    private String VideoNm;
    private String VideoImg;
    /**
     * Duration and date stay Strings with no parsing or formatting.
     */
    private String VideoTimes;
    private String VideoDate;
    private String BroadcastTitle;
    private String VideoIntro;
    /**
     * Read through isLock() and written through setLock(), so the accessor pair names the property
     * lock.
     */
    private boolean isLock;

    public int getId() {
        return Id;
    }

    public int getVideoId() {
        return VideoId;
    }

    public String getVideoNm() {
        return VideoNm;
    }

    public String getVideoImg() {
        return VideoImg;
    }

    public String getVideoTimes() {
        return VideoTimes;
    }

    public String getVideoDate() {
        return VideoDate;
    }

    public String getBroadcastTitle() {
        return BroadcastTitle;
    }

    public String getVideoIntro() {
        return VideoIntro;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setId(int id) {
        // The parameter differs from the field only by case, so this assignment reaches Id without
        // needing this.
        Id = id;
    }

    public void setVideoId(int videoId) {
        VideoId = videoId;
    }

    public void setVideoNm(String videoNm) {
        VideoNm = videoNm;
    }

    public void setVideoImg(String videoImg) {
        VideoImg = videoImg;
    }

    public void setVideoTimes(String videoTimes) {
        VideoTimes = videoTimes;
    }

    public void setVideoDate(String videoDate) {
        VideoDate = videoDate;
    }

    public void setBroadcastTitle(String broadcastTitle) {
        BroadcastTitle = broadcastTitle;
    }

    public void setVideoIntro(String videoIntro) {
        VideoIntro = videoIntro;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
