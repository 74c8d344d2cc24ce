package com.rentetia.fortune.request;

/**
 * Unset fields are 0, meaning: all chats, the live room page, the live room, and pull-up. time and
 * count also start at 0.
 */
public class TextLiveMessListRequest {

    public int broadcastId;

    /**
     * 判断是返回是公聊还是私聊或者两者都返回0 all 1公聊 2私聊
     */
    public int type;

    /**
     * 获取加减信息的入口
     * 0直播间页面 1专家空间页面
     */
    public int init;

    /**
     * 判断直播间还是录播间
     * 0直播间 1中观 2盯市 3录播
     */
    public int msgCategory;

    /**
     * 分页，时间戳
     */
    public long time;

    /**
     * 上拉下拉
     * 上拉0 下拉1
     */
    public int upType;

    /**
     * 请求条数
     */
    public int count;

}
