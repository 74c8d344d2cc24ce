package com.rentetia.fortune.request;

/**
 * type and broadcastId are 0 until set, and 0 is not a listed type.
 */
public class SendMessRequest {

    //type  1运行 2 失效
    public int type;

    //节目Id n
    public int broadcastId;

    //消息内容
    public String content;
}
