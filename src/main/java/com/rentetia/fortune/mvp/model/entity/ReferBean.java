/*
 * Holds a referenced message with most of the fields of LiveMsgBean, as plain getters and setters
 * with no IMessage behaviour, no equals override and no derived values. Its Attact is a
 * LiveMsgBean.AttachBean whose Refer may hold another ReferBean, so nesting can go as deep as the
 * data does.
 */
package com.rentetia.fortune.mvp.model.entity;

public class ReferBean {

    private LiveMsgBean.AttachBean Attact;
    /**
     * ID is an int here but a long in LiveMsgBean, so copying an ID across needs a narrowing cast,
     * and that cast wraps any value above 2147483647.
     */
    private int ID;
    private boolean IsMe;
    private String Msg;
    private String MsgDate;
    private int MsgType;
    private String UserAbstract;
    private String UserAvatar;
    private String UserHome;
    private String UserName;
    private int UserTypeId;
    private String UserTypeNM;
    private int Valid;
    private String clsName;
    private String userTypeId;
    /**
     * userId is an int here, while LiveMsgBean keeps it as a String.
     */
    private int userId;
    private String userTypeNM;
    private int mtype;
    private boolean isRead;
    private String suggest;

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
    /**
     * Only the primitive isRead exists here; there is no boxed IsRead as in LiveMsgBean, so
     * setRead has a single form.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public boolean isRead() {
        return isRead;
    }


    public LiveMsgBean.AttachBean getAttact() {
        return Attact;
    }

    public void setAttact(LiveMsgBean.AttachBean Attact) {
        this.Attact = Attact;
    }



    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public boolean isIsMe() {
        return IsMe;
    }

    public void setIsMe(boolean IsMe) {
        this.IsMe = IsMe;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsgDate() {
        return MsgDate;
    }

    public void setMsgDate(String MsgDate) {
        this.MsgDate = MsgDate;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getUserAbstract() {
        return UserAbstract;
    }

    public void setUserAbstract(String UserAbstract) {
        this.UserAbstract = UserAbstract;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public void setUserAvatar(String UserAvatar) {
        this.UserAvatar = UserAvatar;
    }

    public String getUserHome() {
        return UserHome;
    }

    public void setUserHome(String UserHome) {
        this.UserHome = UserHome;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(int UserTypeId) {
        this.UserTypeId = UserTypeId;
    }

    public String getUserTypeNM() {
        return UserTypeNM;
    }

    public void setUserTypeNM(String UserTypeNM) {
        this.UserTypeNM = UserTypeNM;
    }

    public int getValid() {
        return Valid;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }

    /**
     * isMe/setMe are a second accessor pair over the same IsMe field that isIsMe/setIsMe use.
     */
    public boolean isMe() {
        return IsMe;
    }

    public void setMe(boolean me) {
        IsMe = me;
    }

    /**
     * The two user type fields differ in case and type: UserTypeId is an int and userTypeId is a
     * String. setUserTypeId(5) writes the int one and setUserTypeId("5") writes the String one,
     * but getUserTypeId reads only the int one, so after setUserTypeId("5") alone it still returns
     * 0.
     */
    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

}
