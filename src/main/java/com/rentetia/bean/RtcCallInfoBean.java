/*
 * Plain data holder for call fields, all public and mutable, with no logic or checks.
 */
package com.rentetia.bean;

public class RtcCallInfoBean {

    public String id;
    public String voiceCallRecordId;
    public String name;
    public String otherName;
    public String avatar;
    public String otherAvatar;
    public String rtcToken;
    /**
     * Nothing here restricts these int values to any range.
     */
    public int state;
    public int onlineState;
    public String otherId;
}
