/*
 * Constants shared by the push code: a header length, the message terminator and int action codes.
 */
package com.rentetia.fortune.service.bean;

public class PushContance {
    public static int HEAD_LENGTH = 4;

    /**
     * PushHeartHanlder ends its "0" heartbeat with these same two characters.
     */
    public final static String Msg_End = "$_";

    ////重复登陆
    public final static int ACT_LOGIN_REPETITION = 100;
     ////登陆
    public final static int ACT_LOGIN_REQUEST = 101;
   ////消息
    public final static int ACT_MESSAGE_COUNT = 102;
   //持仓
    public final static int ACT_PUSH_MESSAGE = 103;
   // A股罗盘
    public final static int ACT_PUSH_COUNT = 104;
    //客服切换
    public final static int ACT_PUSH_SEVICE_CHANGER = 105;

    //重新登陆token
    public final static int ACT_PUSH_REFRESH_TOKEN = 201;



}
