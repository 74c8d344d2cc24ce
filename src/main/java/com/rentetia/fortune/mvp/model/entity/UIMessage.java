/*
 * Holds one system message: its text fields, a read state kept as a String, and the action it
 * opens with a ParameterEntity, a free-form map and a relevance id. All nine fields are plain,
 * each with a getter and setter and no checks.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * A system message of the user: title, text, time, read state ("0" unread, "1" read) and the action it opens
 * (action name, its parameter entity, and the relevance id / other parameters the page copies into it).
 */
public class UIMessage implements Serializable {
    private String messageId;
    private String title;
    private String content;
    private String ctime;
    /**
     * state is text, not a number, so it has to be compared as a String. For example,
     * "1".equals(getState()) is also false while the field is null.
     */
    private String state;
    private String action;
    private ParameterEntity parameter;
    /**
     * The map is stored and returned as the same instance. Its Object values carry no type, so a
     * reader casts each one itself. For the message to serialize, the map implementation and every
     * value in it must be serializable too.
     */
    private Map<String, Object> otherParameter;
    private String relevanceId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ParameterEntity getParameter() {
        return parameter;
    }

    public void setParameter(ParameterEntity parameter) {
        this.parameter = parameter;
    }

    public Map<String, Object> getOtherParameter() {
        return otherParameter;
    }

    public void setOtherParameter(Map<String, Object> otherParameter) {
        this.otherParameter = otherParameter;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }
}
