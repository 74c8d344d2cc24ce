/*
 * Holds the details of one live session as plain fields with paired getters and setters. No method
 * validates, converts or derives anything, so each value reads back exactly as it was last set,
 * and unset fields stay null or 0.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

public class LiveInfoBean {

    private String Abstract;
    private String Assistant;
    private String EndDate;
    /**
     * Kept as an int rather than a boolean, so any whole number is accepted; this class gives no
     * value a meaning and defaults it to 0.
     */
    private int IsVideoTime;
    private String Lecturer;
    private String LiveName;
    private String LiveStream;
    /**
     * Despite its name this holds a List of SwitchVideoModel entries. The getter and setter pass
     * the same list reference through, so edits a caller makes to that list change what this bean
     * holds.
     */
    private List<SwitchVideoModel> playUrlMap;
    private String VideoDate;
    private String VideoImg;

    public String getAbstract () {
        return Abstract;
    }

    public void setAbstract (String Abstract) {
        this.Abstract = Abstract;
    }

    public String getAssistant () {
        return Assistant;
    }

    public void setAssistant (String Assistant) {
        this.Assistant = Assistant;
    }

    public String getEndDate () {
        return EndDate;
    }

    public void setEndDate (String EndDate) {
        this.EndDate = EndDate;
    }

    public int getIsVideoTime () {
        return IsVideoTime;
    }

    public void setIsVideoTime (int IsVideoTime) {
        this.IsVideoTime = IsVideoTime;
    }

    public String getLecturer () {
        return Lecturer;
    }

    public void setLecturer (String Lecturer) {
        this.Lecturer = Lecturer;
    }

    public String getLiveName () {
        return LiveName;
    }

    public void setLiveName (String LiveName) {
        this.LiveName = LiveName;
    }

    public String getLiveStream () {
        return LiveStream;
    }

    public void setLiveStream (String LiveStream) {
        this.LiveStream = LiveStream;
    }


    public List<SwitchVideoModel > getPlayUrlMap() {
        return playUrlMap;
    }

    public void setPlayUrlMap(List<SwitchVideoModel > playUrlMap) {
        this.playUrlMap = playUrlMap;
    }

    public String getVideoDate () {
        return VideoDate;
    }

    public void setVideoDate (String VideoDate) {
        this.VideoDate = VideoDate;
    }

    public String getVideoImg () {
        return VideoImg;
    }

    public void setVideoImg (String VideoImg) {
        this.VideoImg = VideoImg;
    }

}
