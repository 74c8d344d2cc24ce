/*
 * Represents one chat message so that the IMUI message list can display it. The IMessage methods
 * read the plain fields: Msg is the text, MsgDate the time string, and IsMe picks between the send
 * and receive text types. Identity rests on ID alone, through equals, hashCode and getMsgId.
 * Attachment data sits in the nested AttachBean, whose Refer is a ReferBean that can again hold an
 * AttachBean, so any level of that chain may be null.
 */
package com.rentetia.fortune.mvp.model.entity;

import androidx.annotation.NonNull;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

import java.util.HashMap;

public class LiveMsgBean implements IMessage {

    private AttachBean Attact;
    private String Checker;
    private long ID;
    private boolean IsMe;
    private Boolean IsRead;
    private String Msg;
    private String MsgDate;
    private int MsgType;
    private String UserAbstract;
    private String UserAvatar;
    private String UserHome;
    private String UserName;
    private int Valid;
    private String clsName;
    private IUser user;
    /**
     * Starts as CREATED and changes only through setmMsgStatus; getMessageStatus and getmMsgStatus
     * both read this same field.
     */
    private IMessage.MessageStatus  mMsgStatus=MessageStatus.CREATED;
    private String  mPlayVoice;
    private String userId;
    private int userTypeId;
    private String userTypeNM;
    private long time;
    private int mtype;
    private boolean isRead;
    private String suggest;
    private String mPlayUrlTime;

    public String getPlayUrlTime() {
        return mPlayUrlTime;
    }

    public void setPlayUrlTime(String mPlayUrlTime) {
        this.mPlayUrlTime = mPlayUrlTime;
    }

    public String getmPlayVoice() {
        return mPlayVoice;
    }

    public void setmPlayVoice(String mPlayVoice) {
        this.mPlayVoice = mPlayVoice;
    }

    public String getSuggest() {
        return suggest;
    }


    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
    /**
     * Two read flags live side by side. setRead(boolean) and isRead() use the primitive isRead,
     * while setRead(Boolean) and getRead() use the boxed IsRead. Java picks the overload at
     * compile time, so setRead(true) writes isRead and setRead(Boolean.TRUE) writes IsRead.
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


    public boolean isRead() {
        return isRead;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getUserTypeNM() {
        return userTypeNM;
    }

    public void setUserTypeNM(String userTypeNM) {
        this.userTypeNM = userTypeNM;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Always reports zero, whatever the fields hold.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    /**
     * Hands back the MsgDate string as given; the separate long time field is not consulted.
     */
    @Override
    public String getTimeString() {
        return MsgDate;
    }

    @Override
    public String getText() {
        return Msg;
    }

    /**
     * When no user has been set, this builds a fresh DefaultUser with id "0" on every call, so two
     * calls return different objects. Once setUser stores a user, that same instance comes back
     * each time.
     */
    @Override
    public IUser getFromUser() {
        return this.user==null? new DefaultUser("0", "user1", null):this.user;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return mMsgStatus;
    }

    public MessageStatus getmMsgStatus() {
        return mMsgStatus;
    }

    public void setmMsgStatus(MessageStatus mMsgStatus) {
        this.mMsgStatus = mMsgStatus;
    }


    public IUser getUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }


    /**
     * Only IsMe decides the result: true gives the ordinal of SEND_TEXT and false that of
     * RECEIVE_TEXT. MsgType, mtype and any attachment are ignored, so a text type is reported even
     * when an attachment is set.
     */
    @Override
    public int getType() {

        if (isIsMe()){
            return  MessageType.SEND_TEXT.ordinal();
        } else {
            return MessageType.RECEIVE_TEXT.ordinal();
        }
    }

    /**
     * Extras, progress and media path all return null unconditionally, so callers must handle null
     * for each.
     */
    @Override
    public HashMap<String, String> getExtras() {
        return null;
    }

    @Override
    public String getProgress() {
        return null;
    }

    @Override
    public String getMediaFilePath() {
        return null;
    }

    /**
     * Turns the numeric ID into decimal text: ID 1024 gives "1024", and an ID that was never set
     * gives "0".
     */
    @Override
    public String getMsgId() {
        return String.valueOf(ID);
    }

    /**
     * Two beans are equal when their ID values match, even if every other field differs; any other
     * object falls back to Object identity. Beans whose ID was never set all share 0, so they all
     * equal one another.
     */
    @Override
    public boolean equals(@NonNull Object o) {
        if (o instanceof LiveMsgBean){
            if (Long.valueOf(((LiveMsgBean) o).ID).equals(ID)){
                return  true;
            }

        }
        return super.equals(o);
    }

    /**
     * Derived from ID alone so it agrees with equals. Long's hash folds the high and low 32 bits
     * together, so ID 5 hashes to 5.
     */
    @Override
    public int hashCode() {
        return Long.valueOf(ID).hashCode();
    }


    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public AttachBean getAttact() {
        return Attact;
    }

    public void setAttact(AttachBean Attact) {
        this.Attact = Attact;
    }

    public String getChecker() {
        return Checker;
    }

    public void setChecker(String Checker) {
        this.Checker = Checker;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    /**
     * isIsMe/setIsMe and isMe/setMe are two accessor pairs over the same IsMe field, so either
     * pair may be used.
     */
    public boolean isIsMe() {
        return IsMe;
    }

    public void setIsMe(boolean IsMe) {
        this.IsMe = IsMe;
    }

    public Boolean getRead() {
        return IsRead;
    }

    public void setRead(Boolean IsRead) {
        this.IsRead = IsRead;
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

    public boolean isMe() {
        return IsMe;
    }

    public void setMe(boolean me) {
        IsMe = me;
    }


    public int getValid() {
        return Valid;
    }

    public void setValid(int Valid) {
        this.Valid = Valid;
    }

    /**
     * Its MsgType is a separate field from the outer bean's MsgType, and getType reads neither of
     * them.
     */
    public static class AttachBean {
        /**
         * Audio :
         * ImgSrc :
         * MsgType : 0
         * Refer : {}
         * ReviewCnt : 0
         */

        private String Audio;
        private String ImgSrc;
        private int MsgType;
        private ReferBean Refer;
        private int ReviewCnt;

        public String getAudio() {
            return Audio;
        }

        public void setAudio(String Audio) {
            this.Audio = Audio;
        }

        public String getImgSrc() {
            return ImgSrc;
        }

        public void setImgSrc(String ImgSrc) {
            this.ImgSrc = ImgSrc;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public ReferBean getRefer() {
            return Refer;
        }

        public void setRefer(ReferBean Refer) {
            this.Refer = Refer;
        }

        public int getReviewCnt() {
            return ReviewCnt;
        }

        public void setReviewCnt(int ReviewCnt) {
            this.ReviewCnt = ReviewCnt;
        }

    }
}
