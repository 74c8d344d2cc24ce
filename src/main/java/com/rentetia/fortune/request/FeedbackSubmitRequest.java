/*
 * Public-field holder for feedback text, category, solution, phone and image strings.
 */
package com.rentetia.fortune.request;

public class FeedbackSubmitRequest {

    public String categoryId;

    public String content;

    public String solution;

    public String[] imgs;

    public String phone;
}
