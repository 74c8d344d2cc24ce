/*
 * Paged holder that adds an integer broadcastType to the inherited page fields.
 */
package com.rentetia.fortune.request;

public class HomeLiveListRequest extends HomePageSizeRequest{
    public int broadcastType;
}
