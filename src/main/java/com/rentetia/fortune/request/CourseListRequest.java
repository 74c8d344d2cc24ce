/*
 * Paged holder that adds category and adviser id strings to the inherited page fields.
 */
package com.rentetia.fortune.request;

public class CourseListRequest extends HomePageSizeRequest{

    public String categoryId;
    public String adviserId;
}
