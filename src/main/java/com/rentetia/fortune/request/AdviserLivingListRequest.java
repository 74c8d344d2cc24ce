/*
 * Paged holder for an adviser id, using the page fields it inherits.
 */
package com.rentetia.fortune.request;

public class AdviserLivingListRequest extends HomePageSizeRequest{
    public int adviserId;
}
