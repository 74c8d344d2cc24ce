/*
 * Feedback entry with an id, a suggestion title and a boolean flag that starts false.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIFeedback {
    private String id;
    private String suggestTitle;
    private boolean isFeedback;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuggestTitle() {
        return suggestTitle;
    }

    public void setSuggestTitle(String suggestTitle) {
        this.suggestTitle = suggestTitle;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    /**
     * The getter is isFeedback() and the setter is setFeedback, so the bean property name here is
     * feedback.
     */
    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }
}
