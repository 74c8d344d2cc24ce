/*
 * Holds one conversation session: sender and receiver ids, corp member details, session name and
 * avatar, last activity time and unread count. The ints default to 0 when absent, while
 * corpMemberId and groupId are Object.
 */
package com.rentetia.lib.bean;

public class SessionInfoBean {

    public String content;
    public String corpAvatar;
    public Object corpMemberId;
    public int corpMemberType;
    public String corpName;
    public String ctime;
    public int fromImId;
    public int fromType;
    public Object groupId;
    public int id;
    public int imId;
    public String lastActiveTime;
    public String position;
    public String sessionAvatar;
    public String sessionName;
    public int toImId;
    public int unReadCount;
    public int userId;
    public int voiceType;

}
