/*
 * Plain public-field holder for one session entry, held in MessageCountResult.sessionInfo; ids and
 * unReadCount are primitive ints, while corpMemberId and groupId stay untyped Object.
 */
package com.rentetia.bean;

public class SessionInfoBean {
    public Object corpMemberId;
    public int imId;
    public String sessionName;
    public int fromImId;
    public Object groupId;
    public String sessionAvatar;
    public String content;
    public int voiceType;
    public int fromType;
    public int id;
    public int toImId;
    public String corpName;
    public int corpMemberType;
    public int userId;
    public int unReadCount;
    public String corpAvatar;
    public String lastActiveTime;
    public String position;
    public String ctime;
}
