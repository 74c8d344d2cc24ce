/*
 * Holds a video id, an image string and a touch flag. One constructor takes only the id and leaves
 * the image null; the other takes the id and the image. No constructor sets the touch flag, so it
 * starts false until setTouch is called.
 */
package com.rentetia.fortune.mvp.model.entity;

/**
 * 股市解码暂停视频
 */

public class EventVideo {
    private String mVideoImg;
    private int videoId;
    private boolean isTouch;

    public EventVideo(int videoId) {
        this.videoId = videoId;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getmVideoImg() {
        return mVideoImg;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setmVideoImg(String mVideoImg) {
        this.mVideoImg = mVideoImg;
    }

    public EventVideo(int videoId, String mVideoImg) {
        this.videoId = videoId;
        this.mVideoImg = mVideoImg;
    }
}
