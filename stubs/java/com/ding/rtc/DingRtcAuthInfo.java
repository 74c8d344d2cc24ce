/*
 * Stand-in for com.ding.rtc.DingRtcAuthInfo from the DingRTC SDK (com.ding.rtc, no public artifact): what joinChannel needs.
 */
package com.ding.rtc;

public class DingRtcAuthInfo {
    public String appId;
    public String channelId;
    public String userId;
    public String token;
    public String gslbServer;
}
