/*
 * Holds one topic as plain fields and, being Serializable, can be written with Java object
 * serialization.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * changing fields makes older serialized forms fail to read back.
 */
public class UITopic implements Serializable {

    private String content;
    private String ctime;
    private long id;
    private String img;
    /**
     * Serialized with the topic, so the list objects stored here must themselves be serializable
     * or writing fails with NotSerializableException.
     */
    private List<List<String>> stocks;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<List<String>> getStocks() {
        return stocks;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStocks(List<List<String>> stocks) {
        this.stocks = stocks;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
