/*
 * Public-field holder for type, device, version, phone identification and Authorization strings.
 */
package com.rentetia.fortune.request;

public class AppUpdateRequest {

    public String type;

    public String deviceType;

    public String version;

    public String phoneIdentification;

    public String Authorization;
}
