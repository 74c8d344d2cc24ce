/*
 * Carries one replay video as five String fields and an int state, each with a plain getter and
 * setter.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A replay video of a live room or course.
 */
public class UILiveVideo implements Serializable {
    private String id;
    private String title;
    private String img;
    /**
     * videoUrl and img are stored as given, with no check that either is a well-formed address,
     * and both read null until set.
     */
    private String videoUrl;
    private String ctime;
    /**
     * state reads 0 until setState runs.
     */
    private int state;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
