/*
 * Paged holder that adds a categoryId string to the inherited page fields.
 */
package com.rentetia.fortune.request;

public class HomeInforListRequest2 extends HomePageSizeRequest{

    public String categoryId;
}
