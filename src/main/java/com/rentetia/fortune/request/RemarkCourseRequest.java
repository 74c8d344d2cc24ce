/*
 * Public-field holder for a course id, score and comment content.
 */
package com.rentetia.fortune.request;

public class RemarkCourseRequest {

    //课程Id
    public String id;

    //课程评分
    public String score;

    //留言内容
    public String content;
}
