/*
 * Holds one news item as six plain String fields, each with a getter and setter. Nothing is
 * checked or parsed, so every field reads null until it is set.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;

/**
 * A 24-hour news item.
 */
public class UIAllDayNews implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * ctime is kept as text. This class neither parses nor formats it, so a list shows it exactly
     * as it was stored.
     */
    private String ctime;
    private String sourceAddress;
    private String url;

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

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
