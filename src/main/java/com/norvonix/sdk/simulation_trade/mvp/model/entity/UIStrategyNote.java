/*
 * Holds one strategy note: its id, text, creation time, read count as a long, and a read flag kept
 * as a String. It is Serializable and has only String and long fields, so Java serialization can
 * write it whole. No serialVersionUID is declared, so the JVM derives one from the class shape,
 * and changing the fields changes that value.
 */
package com.norvonix.sdk.simulation_trade.mvp.model.entity;

import java.io.Serializable;

/**
 * Strategy note entity class
 */
public class UIStrategyNote implements Serializable {
    /**
     * Reading volume
     */
    private long click;
    /**
     * Creation time
     */
    private String ctime;
    /**
     * Note ID
     */
    private String id;
    /**
     * Whether it has been read
     */
    private String isClick;
    /**
     * Note content
     */
    private String text;

    public long getClick() {
        return click;
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getIsClick() {
        return isClick;
    }

    public String getText() {
        return text;
    }

    public void setClick(long click) {
        this.click = click;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public void setText(String text) {
        this.text = text;
    }
}
