/*
 * Holds the scheduling and description fields of a live session as plain strings with getters and
 * setters. Nothing is parsed or checked, so dates keep whatever text format they were set with.
 */
package com.rentetia.fortune.mvp.model.entity;

public class NextLiveInfoBean {


    private String Abstract;
    private String Assistant;
    private String EndDate;
    private String Lecturer;
    private String LiveName;
    private String LiveStream;
    /**
     * The start value is stored as text, like EndDate. This class provides no ordering, so
     * comparing the two needs parsing by the caller.
     */
    private String StatDate;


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


    public String getStatDate () {
        return StatDate;
    }

    public void setStatDate (String StatDate) {
        this.StatDate = StatDate;
    }


}
