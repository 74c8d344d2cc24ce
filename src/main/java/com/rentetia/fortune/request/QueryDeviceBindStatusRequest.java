/*
 * Public-field holder for a single userId string.
 */
package com.rentetia.fortune.request;

public class QueryDeviceBindStatusRequest {

    //用户id
    public String userId;
}
