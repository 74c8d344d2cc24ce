/*
 * Paged holder that adds an id string to the inherited page fields.
 */
package com.rentetia.fortune.request;

public class SingleIdRequest extends HomePageSizeRequest{

    public String id;
}
