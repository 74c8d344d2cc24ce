/*
 * Public-field holder for an id and an integer isConcern flag.
 */
package com.rentetia.fortune.request;

public class FollowAdviserRequest {

    public String id;

    public int isConcern;
}
