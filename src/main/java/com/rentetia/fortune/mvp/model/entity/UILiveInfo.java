/*
 * Holds a live room's data as a flat bean: the current and next broadcast, the broadcast messages
 * and five more message lists, and one page of replays nested in VideoLstPage. Each getter returns
 * the very object its setter stored, lists included, so a caller that changes a returned list
 * changes this object too. Unlike most of the entities beside it, it does not implement
 * Serializable.
 */
package com.rentetia.fortune.mvp.model.entity;

import java.util.List;

/**
 * Live-room data of a live page (current and next broadcast, the message lists, the replays). The
 * fields are those of the home live card (UIHomeLiveInfo) except the replays, which come as a page:
 * VideoLst = {TotalCnt, Data}.
 */
public class UILiveInfo {


    private List<LiveMsgBean> BroadcastMsgs;
    private LiveInfoBean LiveInfo;
    private NextLiveInfoBean NextLiveInfo;
    private List<LiveMsgBean> LiveMsgs;
    private List<LiveMsgBean> NoticeLiveMsgs;
    private List<LiveMsgBean> PrivateLiveMsgs;
    private List<LiveMsgBean> SelectionLiveMsgs;
    private List<LiveMsgBean> TeacherLiveMsgs;
    private VideoLstPage VideoLst;
    private String broadcastId;
    /**
     * The int defaults to 0 when setState is never called, which is none of the three listed
     * values.
     */
    private int state;//1未开播  2直播中 3已结束
    private String title;
    private String UDate;
    private String videoImg;

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public List<LiveMsgBean> getBroadcastMsgs() {
        return BroadcastMsgs;
    }

    public void setBroadcastMsgs(List<LiveMsgBean> BroadcastMsgs) {
        this.BroadcastMsgs = BroadcastMsgs;
    }

    public LiveInfoBean getLiveInfo() {
        return LiveInfo;
    }

    public void setLiveInfo(LiveInfoBean LiveInfo) {
        this.LiveInfo = LiveInfo;
    }

    public NextLiveInfoBean getNextLiveInfo() {
        return NextLiveInfo;
    }

    public void setNextLiveInfo(NextLiveInfoBean NextLiveInfo) {
        this.NextLiveInfo = NextLiveInfo;
    }

    public List<LiveMsgBean> getLiveMsgs() {
        return LiveMsgs;
    }

    public void setLiveMsgs(List<LiveMsgBean> LiveMsgs) {
        this.LiveMsgs = LiveMsgs;
    }

    public List<LiveMsgBean> getNoticeLiveMsgs() {
        return NoticeLiveMsgs;
    }

    public void setNoticeLiveMsgs(List<LiveMsgBean> NoticeLiveMsgs) {
        this.NoticeLiveMsgs = NoticeLiveMsgs;
    }

    public List<LiveMsgBean> getPrivateLiveMsgs() {
        return PrivateLiveMsgs;
    }

    public void setPrivateLiveMsgs(List<LiveMsgBean> PrivateLiveMsgs) {
        this.PrivateLiveMsgs = PrivateLiveMsgs;
    }

    public List<LiveMsgBean> getSelectionLiveMsgs() {
        return SelectionLiveMsgs;
    }

    public void setSelectionLiveMsgs(List<LiveMsgBean> SelectionLiveMsgs) {
        this.SelectionLiveMsgs = SelectionLiveMsgs;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUDate() {
        return UDate;
    }

    public void setUDate(String UDate) {
        this.UDate = UDate;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public List<LiveMsgBean> getTeacherLiveMsgs() {
        return TeacherLiveMsgs;
    }

    /**
     * The parameter is teacherLiveMsgs with a lower-case t. Java names are case-sensitive, so the
     * bare assignment below writes the TeacherLiveMsgs field and not the parameter. The same holds
     * for setVideoLst with videoLst and VideoLst.
     */
    public void setTeacherLiveMsgs(List<LiveMsgBean> teacherLiveMsgs) {
        TeacherLiveMsgs = teacherLiveMsgs;
    }

    /**
     * Returns null until setVideoLst runs, so reading the replay total as
     * getVideoLst().getTotalCnt() needs that call first.
     */
    public VideoLstPage getVideoLst() {
        return VideoLst;
    }

    public void setVideoLst(VideoLstPage videoLst) {
        VideoLst = videoLst;
    }

    /** One page of the room's replays and the total the server holds. */
    public static class VideoLstPage {
        /**
         * TotalCnt is stored apart from Data and is never compared with it. A page of 10 replays
         * with TotalCnt 25 is held as is, and 25 - 10 = 15 replays are not in this page.
         */
        private int TotalCnt;
        private List<VideoLstBean> Data;

        public int getTotalCnt() {
            return TotalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            TotalCnt = totalCnt;
        }

        public List<VideoLstBean> getData() {
            return Data;
        }

        public void setData(List<VideoLstBean> data) {
            Data = data;
        }
    }
}
