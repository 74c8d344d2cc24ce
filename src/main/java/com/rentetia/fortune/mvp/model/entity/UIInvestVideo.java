package com.rentetia.fortune.mvp.model.entity;

/**
 * Live video of an adviser's index page: the home live-card fields plus the video room to join.
 */
public class UIInvestVideo extends UIHomeLiveInfo {
    private String videoRoom;

    public String getVideoRoom() {
        return videoRoom;
    }

    public void setVideoRoom(String videoRoom) {
        this.videoRoom = videoRoom;
    }
}
