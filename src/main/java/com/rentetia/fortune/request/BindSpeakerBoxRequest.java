/*
 * Public-field holder linking a device id to a user id and name.
 */
package com.rentetia.fortune.request;

public class BindSpeakerBoxRequest {

    public String deviceId;

    public String userId;

    public String userName;
}
