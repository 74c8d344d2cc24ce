/*
 * Holds one call's parties, state, online state, token string and record id as plain fields.
 */
package com.rentetia.lib.bean;

public class RtcCallInfoBean {

    public String avatar;
    public String id;
    public String name;
    public int state;
    public String otherAvatar;
    public String otherId;
    public String otherName;
    public String rtcToken;
    public String voiceCallRecordId;
    public int onlineState;
}
