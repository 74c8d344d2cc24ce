/*
 * Holds one comment as five String fields with plain getters and setters.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * One comment of a hot topic: who wrote it, when, and the text.
 */
public class UITalkInfo implements Serializable {
    private String id;
    private String userName;
    /**
     * userAvatar reads null until it is set, so whatever shows it has to handle a missing avatar.
     */
    private String userAvatar;
    private String content;
    /**
     * ctime is stored as text and is never parsed here.
     */
    private String ctime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
