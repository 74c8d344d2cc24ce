/*
 * Public-field holder for a single otherId string.
 */
package com.rentetia.fortune.request;

public class BindWxRequest {

    //授权码
    public String otherId;

}
